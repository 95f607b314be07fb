/*
 * Builds GET requests for ranking, questions, player info, ruby spending and answer submission,
 * all aimed at one server address. That address comes from the mobileserver.link system property,
 * with a built-in default, and is read once when the object is created. Every method puts its
 * values into a fresh map, encodes them as form content with HttpParametersUtils, and hands the
 * request to Gdx.net, which sends it asynchronously and reports back through the listener it was
 * given. Every request except the score-carrying getRanking also sends an action key alongside the
 * app key.
 */
package ralvavio.hsmobile.commons;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.net.HttpParametersUtils;

import java.util.HashMap;

public class MyServerConnect {
    /**
     * Read once per instance, so setting the property later does not change an object that already
     * exists.
     */
    String link = System.getProperty("mobileserver.link", "http://203.0.113.10/mobileserver");

    /**
     * This overload sends a score and has no action key, unlike the other requests. Numbers are
     * sent as decimal strings, so level 3 with score 1200 becomes level=3 and score=1200.
     */
    public void getRanking(Net.HttpResponseListener hrl,String deviceid,String name, int level, int score){
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("app","hsballshootspace");
        parameters.put("id",deviceid);
        parameters.put("name",name);
        parameters.put("level",String.valueOf(level));
        parameters.put("score",String.valueOf(score));

        // The parameters travel as the request content, not as a query string on the URL, and the
        // header labels that content as form-encoded.
        Net.HttpRequest mHttpRequest = new Net.HttpRequest(Net.HttpMethods.GET);
        mHttpRequest.setHeader("Content-Type", "application/x-www-form-urlencoded;charset='UTF-8'");
        mHttpRequest.setUrl(link);
        // convertHttpParameters joins the entries as key=value pairs separated by &, URL-encoding
        // each one. A HashMap has no fixed order, so the server must not rely on the order of the
        // parameters.
        mHttpRequest.setContent(HttpParametersUtils.convertHttpParameters(parameters));
        Gdx.net.sendHttpRequest(mHttpRequest, hrl);
    }

    /**
     * Only the device id varies between calls; the reply reaches the caller through hrl.
     */
    public void getQuestion(Net.HttpResponseListener hrl,String deviceid){
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("app","hsailatrieuphu");
        parameters.put("action","getquestion");
        parameters.put("id",deviceid);
        Net.HttpRequest mHttpRequest = new Net.HttpRequest(Net.HttpMethods.GET);
        mHttpRequest.setHeader("Content-Type", "application/x-www-form-urlencoded;charset='UTF-8'");
        mHttpRequest.setUrl(link);
        mHttpRequest.setContent(HttpParametersUtils.convertHttpParameters(parameters));
        Gdx.net.sendHttpRequest(mHttpRequest, hrl);
    }

    /**
     * fid and fids are passed through as given, so their format is agreed between the caller and
     * the server.
     */
    public void getInfo(Net.HttpResponseListener hrl,String deviceid, int level,String fid, String name,String fids){
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("app","hsquickanswer");
        parameters.put("action","getinfo");
        parameters.put("id",deviceid);
        parameters.put("level", String.valueOf(level));
        parameters.put("fid",fid);
        parameters.put("name",name);
        parameters.put("fids",fids);
        Net.HttpRequest mHttpRequest = new Net.HttpRequest(Net.HttpMethods.GET);
        mHttpRequest.setHeader("Content-Type", "application/x-www-form-urlencoded;charset='UTF-8'");
        mHttpRequest.setUrl(link);
        mHttpRequest.setContent(HttpParametersUtils.convertHttpParameters(parameters));
        Gdx.net.sendHttpRequest(mHttpRequest, hrl);
    }

    /**
     * Shares its name with the overload above and is told apart by its parameter list: level comes
     * before name, there is no score, and an action key is added.
     */
    public void getRanking(Net.HttpResponseListener hrl,String deviceid,int level, String name){
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("app","hsailatrieuphu");
        parameters.put("action","getranking");
        parameters.put("id",deviceid);
        parameters.put("level",String.valueOf(level));
        parameters.put("name",name);
        Net.HttpRequest mHttpRequest = new Net.HttpRequest(Net.HttpMethods.GET);
        mHttpRequest.setHeader("Content-Type", "application/x-www-form-urlencoded;charset='UTF-8'");
        mHttpRequest.setUrl(link);
        mHttpRequest.setContent(HttpParametersUtils.convertHttpParameters(parameters));
        Gdx.net.sendHttpRequest(mHttpRequest, hrl);
    }

    /**
     * ruby is sent as a decimal string, so 5 becomes ruby=5, and any reply reaches hrl.
     */
    public void subRuby(Net.HttpResponseListener hrl,String deviceid,int ruby){
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("app","hsquickanswer");
        parameters.put("action","subruby");
        parameters.put("id",deviceid);
        parameters.put("ruby",String.valueOf(ruby));
        Net.HttpRequest mHttpRequest = new Net.HttpRequest(Net.HttpMethods.GET);
        mHttpRequest.setHeader("Content-Type", "application/x-www-form-urlencoded;charset='UTF-8'");
        mHttpRequest.setUrl(link);
        mHttpRequest.setContent(HttpParametersUtils.convertHttpParameters(parameters));
        Gdx.net.sendHttpRequest(mHttpRequest, hrl);
    }

    /**
     * qids is sent under the key qid and as under the key as, both exactly as the caller passes
     * them.
     */
    public void commitAnswer(String deviceid, int level,String qids,String as){
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("app","hsailatrieuphu");
        parameters.put("action","comitanswer");
        parameters.put("id",deviceid);
        parameters.put("level",String.valueOf(level));
        parameters.put("qid",qids);
        parameters.put("as",as);
        Net.HttpRequest mHttpRequest = new Net.HttpRequest(Net.HttpMethods.GET);
        mHttpRequest.setHeader("Content-Type", "application/x-www-form-urlencoded;charset='UTF-8'");
        mHttpRequest.setUrl(link);
        mHttpRequest.setContent(HttpParametersUtils.convertHttpParameters(parameters));
        // No listener is passed, so nothing in this method sees the response or a failure.
        Gdx.net.sendHttpRequest(mHttpRequest, null);
    }

}
