/*
 * Wraps a libGDX AssetManager so the game can queue its images, atlases, bitmap fonts, a FreeType
 * font, music and sound effects by path, and then fetch them by the same path strings. The calls
 * must come in order: the constructor creates the manager, F_Load queues the fixed asset set, and
 * F_Update is polled each frame until it returns true. Only then may the get methods be used.
 * F_Dispose frees the manager, the loose texture fields and the textures in hmTempTexture, and
 * leaves the object with no manager, so later loads and gets cannot work.
 */
package ralvavio.hsmobile.commons;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader;

import java.util.HashMap;

public class MyAssetManager {
	MyGame								mGame;
	/**
	 * Textures the caller creates and stores by key outside the AssetManager; F_Dispose disposes
	 * every non-null value, so a texture put here must not also be disposed elsewhere.
	 */
	public HashMap<String, Texture>		hmTempTexture;
	
	/**
	 * Creates the AssetManager with its default resolver, so every path below is read as an
	 * internal file; F_Load and every getter depend on am being set here.
	 */
	public MyAssetManager(MyGame mGame){
		this.mGame = mGame;
		hmTempTexture = new HashMap<String, Texture>();
		
		am = new AssetManager();
	}
	
	
	//images
	public static String pi_progressbg		 				= "images/progressbg.png";
	public static String pi_progressnode		 			= "images/progressnode.png";
	public static String pi_logobg 							= "images/menu_logobg.png";
	public static String pi_logobg2 						= "images/menu_logobg2.png";
	public static String pi_logocenter						= "images/menu_logocenter.png";
	public static String pi_boy								= "images/menu_boy.png";
	public static String pi_playbg							= "images/playbg.jpg";
	/**
	 * pi_playbg is queued in F_Load but pi_playbg1 and pi_playbg2 are not, so getTexture on these
	 * two fails unless F_LoadTexture has queued them and F_Update has finished.
	 */
	public static String pi_playbg1							= "images/play_bg1.jpg";
	public static String pi_playbg2							= "images/play_bg2.jpg";
	
	//fonts
	public static String pf_UVBanhMi40		 				= "fonts/UVBanhMi40.fnt";
	/**
	 * The .fnt paths go through the manager's default BitmapFont loader; pf_UVBanhMi40 and
	 * pf_VIUTMFlamenco40 are not queued in F_Load, unlike the other font paths here.
	 */
	public static String pf_VIUTMFlamenco40			 		 = "fonts/VIUTMFlamenco40.fnt";
	public static String pf_Number_Progress24			 	= "fonts/Number_HelveticaNeueBold.fnt";	
	public static String pf_number_myriadpro40				= "fonts/Number_MyriadPro40.fnt";
	public static String pf_number_myriadpro45				= "fonts/Number_MyriadPro45.fnt";
	public static String pf_vi_myriadpro32					= "fonts/VI_MyriadPro32.fnt";
	public static String pf_vi_myriadpro40					= "fonts/VI_MyriadProBold40.fnt";
	public static String pf_number_utmcookies36				= "fonts/Number_UTMCookies36.fnt";
	
	//atlases and images
	public String pa_icon 							= "images/altpicons.atlas";
	/**
	 * Unlike the static paths, the atlas paths are instance fields; getIcons and getMoney read
	 * them, so both must still match the keys queued in F_Load.
	 */
	public String pa_money 							= "images/altpmoney.atlas";
	
	/**
	 * Not queued by F_Load, so it must go through F_LoadTexture before getTexture can return it.
	 */
	public String pi_menulight 							= "images/menulight.png";
	
	/**
	 * False from F_Load until an F_Update call finds the queue finished; it is a Boolean object,
	 * so comparisons should use its value, not ==.
	 */
	public Boolean isLoaded = false;
	
	//sounds
	public static String ps_begin					= "sounds/nhacnenrongvang.mp3";
	public static String ps_ac					= "sounds/ac.mp3";
	public static String ps_ad					= "sounds/ad.mp3";
	
	public static String ps_ans_a					= "sounds/ans_a.mp3";
	public static String ps_ans_b					= "sounds/ans_b.mp3";		
	public static String ps_ans_c					= "sounds/ans_c.mp3";
	public static String ps_ans_d					= "sounds/ans_d.mp3";
	public static String ps_ans_now1					= "sounds/ans_now1.mp3";
	public static String ps_ans_now2					= "sounds/ans_now2.mp3";
	
	public static String ps_batdau_ditim					= "sounds/batdau_ditim.mp3";	
	public static String ps_batdauchoi					= "sounds/batdauchoi.mp3";
	public static String ps_bd					= "sounds/bd.mp3";
	public static String ps_cb					= "sounds/cb.mp3";
	public static String ps_demthoigian					= "sounds/demthoigian.mp3";	
	public static String ps_dungcuocchoi					= "sounds/dungcuocchoi.mp3";
	public static String ps_help5050					= "sounds/help5050.mp3";	
	public static String ps_hetgio					= "sounds/hetgio.mp3";	
	public static String ps_loichao					= "sounds/loichao.mp3";
	
	public static String ps_lose_a					= "sounds/lose_a.mp3";
	public static String ps_lose_b					= "sounds/lose_b.mp3";
	public static String ps_lose_c					= "sounds/lose_c.mp3";
	public static String ps_lose_d					= "sounds/lose_d.mp3";
	
	public static String ps_ques01					= "sounds/q1.mp3";
	public static String ps_ques02					= "sounds/q2.mp3";
	public static String ps_ques03					= "sounds/q3.mp3";
	public static String ps_ques04					= "sounds/q4.mp3";
	public static String ps_ques05					= "sounds/q5.mp3";
	public static String ps_ques06					= "sounds/q6.mp3";
	public static String ps_ques07					= "sounds/q7.mp3";
	public static String ps_ques08					= "sounds/q8.mp3";
	public static String ps_ques09					= "sounds/q9.mp3";
	public static String ps_ques10					= "sounds/q10.mp3";
	public static String ps_ques11					= "sounds/q11.mp3";
	public static String ps_ques12					= "sounds/q12.mp3";
	public static String ps_ques13					= "sounds/q13.mp3";
	public static String ps_ques14					= "sounds/q14.mp3";
	public static String ps_ques15					= "sounds/q15.mp3";
	
	/**
	 * The only wav in the list; it is still queued as a Sound like the mp3 effects.
	 */
	public static String ps_scale					= "sounds/scale.wav";
	public static String ps_start					= "sounds/start.mp3";
	
	public static String ps_true_a					= "sounds/true_a.mp3";
	public static String ps_true_b					= "sounds/true_b.mp3";
	public static String ps_true_c					= "sounds/true_c.mp3";
	public static String ps_true_d					= "sounds/true_d.mp3";
	
	public static String ps_ready	= "sounds/ready.mp3";
	public static String ps_right	= "sounds/right.mp3";
	public static String ps_wrong	= "sounds/wrong.mp3";

	/**
	 * These textures are never loaded by the AssetManager; whoever assigns them hands them to
	 * F_Dispose, which disposes each non-null one and clears the field.
	 */
	public Texture					t_loading;
	
	public Texture					t_avatarmask1;
	public Texture					t_avatarmask2;
	public Texture					t_avatar;
	
	/**
	 * Set to null by F_Dispose, which F_Update, F_LoadTexture and F_Dispose check for, while
	 * F_FreetypeFontLoad and the get methods do not.
	 */
	AssetManager					am;

	/**
	 * Only queues assets: nothing is read from disk until F_Update drives am.update(). Each path
	 * is queued with the type it must later be fetched with, so getSound on a path queued as
	 * Music, or the reverse, does not find it.
	 */
	public void F_Load(){
		am.load(pi_progressbg, Texture.class);
		am.load(pi_progressnode, Texture.class);
		am.load(pf_Number_Progress24, BitmapFont.class);
		am.load(pi_logobg, Texture.class);
		am.load(pi_logobg2, Texture.class);
		am.load(pi_logocenter, Texture.class);
		am.load(pi_boy, Texture.class);
		am.load(pa_money, TextureAtlas.class);
		am.load(pi_playbg, Texture.class);		
		
		am.load(pa_icon, TextureAtlas.class);
		am.load(pf_number_myriadpro40, BitmapFont.class);
		am.load(pf_number_myriadpro45, BitmapFont.class);
		am.load(pf_vi_myriadpro32, BitmapFont.class);
		am.load(pf_vi_myriadpro40, BitmapFont.class);
		am.load(pf_number_utmcookies36, BitmapFont.class);
		// The key and the font file share the name "TimeNewRoman30.ttf"; the key's .ttf ending is
		// what routes it to the FreeType loader, and getFontTimeNewRoman30 fetches by that same
		// key.
		F_FreetypeFontLoad("TimeNewRoman30.ttf", 30, "TimeNewRoman30.ttf");
		
		// Only these two paths are queued as Music, which streams; every other sound below is a
		// Sound held fully in memory, so getMusic works only for these two.
		am.load(ps_begin, Music.class);
		am.load(ps_demthoigian, Music.class);
		
		am.load(ps_ques01, Sound.class);
		am.load(ps_ques02, Sound.class);
		am.load(ps_ques03, Sound.class);
		am.load(ps_ques04, Sound.class);
		am.load(ps_ques05, Sound.class);
		am.load(ps_ques06, Sound.class);
		am.load(ps_ques07, Sound.class);
		am.load(ps_ques08, Sound.class);
		am.load(ps_ques09, Sound.class);
		am.load(ps_ques10, Sound.class);
		am.load(ps_ques11, Sound.class);
		am.load(ps_ques12, Sound.class);
		am.load(ps_ques13, Sound.class);
		am.load(ps_ques14, Sound.class);
		am.load(ps_ques15, Sound.class);
		
		am.load(ps_right, Sound.class);
		am.load(ps_wrong, Sound.class);
		
		am.load(ps_hetgio, Sound.class);
		
		am.load(ps_ready, Sound.class);
		am.load(ps_ac, Sound.class);
		am.load(ps_ad, Sound.class);
		am.load(ps_ans_a, Sound.class);
		am.load(ps_ans_b, Sound.class);
		am.load(ps_ans_c, Sound.class);
		am.load(ps_ans_d, Sound.class);
		am.load(ps_ans_now1, Sound.class);
		am.load(ps_ans_now2, Sound.class);
		am.load(ps_batdau_ditim, Sound.class);
		am.load(ps_bd, Sound.class);
		am.load(ps_cb, Sound.class);
		am.load(ps_dungcuocchoi, Sound.class);
		am.load(ps_help5050, Sound.class);
		am.load(ps_loichao, Sound.class);
		am.load(ps_lose_a, Sound.class);
		am.load(ps_lose_b, Sound.class);
		am.load(ps_lose_c, Sound.class);
		am.load(ps_lose_d, Sound.class);
		am.load(ps_scale, Sound.class);
		am.load(ps_start, Sound.class);
		am.load(ps_true_a, Sound.class);
		am.load(ps_true_b, Sound.class);
		am.load(ps_true_c, Sound.class);
		am.load(ps_true_d, Sound.class);
		
		// Reset so a caller polling isLoaded after a new batch of queued assets does not see true
		// left over from an earlier finished load.
		isLoaded = false;
	}
	
	/**
	 * Silently does nothing after F_Dispose has nulled am; otherwise the texture is only queued
	 * and needs further F_Update calls before getTexture can return it.
	 */
	public void F_LoadTexture(String strPath){
		if (am!=null){
			am.load(strPath, Texture.class);
		}
	}
	
	
	/**
	 * Queues a font drawn from a TrueType file at iFontsize, under strKey, which must end in .ttf.
	 */
	public void F_FreetypeFontLoad(String strKey, int iFontsize,String strFontPath){
		// The ttf font loader asks the manager for a FreeTypeFontGenerator as a dependency, so a
		// loader for that type has to be registered before any ttf font is queued.
		am.setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(am.getFileHandleResolver()));
		// Registers the FreeType loader only for BitmapFont keys ending in .ttf; .fnt keys keep
		// the default bitmap font loader, which is why strKey must carry the .ttf suffix. Calling
		// this method again simply replaces both loaders with new ones.
		am.setLoader(BitmapFont.class, ".ttf", new FreetypeFontLoader(am.getFileHandleResolver()));
		FreetypeFontLoader.FreeTypeFontLoaderParameter parameter = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
		// The file actually read is strFontPath, while strKey is only the name the font is stored
		// under, so two sizes of one file can be queued under two different keys.
		parameter.fontFileName = strFontPath;
		parameter.fontParameters.size = iFontsize;
		// Passing the parameter makes the glyphs render at iFontsize pixels; with F_Load's call,
		// size 30 is rendered from TimeNewRoman30.ttf.
		am.load(strKey, BitmapFont.class, parameter);
	}
	
	
	/**
	 * Both atlas getters rely on F_Load having queued pa_icon and pa_money and on F_Update having
	 * returned true.
	 */
	public TextureAtlas getIcons(){
		return getTextureAtlas(pa_icon);
	}
	
	public TextureAtlas getMoney(){
		return getTextureAtlas(pa_money);
	}
	
	/**
	 * Each call lets am.update() load a slice of the queue and returns true only once everything
	 * queued is loaded. With am null, as after F_Dispose, it reports true at once, since there is
	 * nothing left to load.
	 */
	public Boolean F_Update(){
		if (am!=null){
			isLoaded = am.update();
		}else{
			isLoaded = true;
		}
		
		return isLoaded;
	}
	
	/**
	 * Exposes the underlying manager so callers can queue or query assets this class does not
	 * list.
	 */
	public AssetManager getAssetManager(){
		return am;
	}
	
	/**
	 * These getters call am.get directly, so a path that was not queued, not finished loading, or
	 * queued under another type makes libGDX throw; after F_Dispose, am is null and they fail as
	 * well.
	 */
	public Texture getTexture(String strPath){
		return am.get(strPath, Texture.class);
	}
	
	public TextureAtlas getTextureAtlas(String strPath){
		return am.get(strPath, TextureAtlas.class);
	}

	public Sound getSound(String strPath){
		return am.get(strPath, Sound.class);
	}
	
	public Music getMusic(String strPath){
		return am.get(strPath, Music.class);
	}
	
	public BitmapFont getBitmapFont(String strPath){
		return am.get(strPath, BitmapFont.class);
	}
	
	/**
	 * Fetches by the key used in F_Load, so it only works after the FreeType font has finished
	 * loading.
	 */
	public BitmapFont getFontTimeNewRoman30() {
		return getBitmapFont("TimeNewRoman30.ttf");
	}
	
	
	/**
	 * Each resource is disposed only when non-null and its field is then nulled, so calling this
	 * twice does no harm: the second call finds every field already null.
	 */
	public void F_Dispose(){		
		if (t_loading!=null){
			t_loading.dispose();
			t_loading = null;
		}
		
		if (t_avatarmask1!=null){
			t_avatarmask1.dispose();
			t_avatarmask1 = null;
		}
		if (t_avatarmask2!=null){
			t_avatarmask2.dispose();
			t_avatarmask2 = null;
		}
		
		if (t_avatar != null){
			t_avatar.dispose();
			t_avatar = null;
		}
		
		
		// Disposing the manager also frees every asset it loaded, so textures, fonts, atlases,
		// sounds and music fetched earlier through the getters are no longer usable afterwards.
		if (am!=null){
			am.dispose();
			am = null;
		}
		
		// Only the map's values are disposed; the keys are just strings. The map is cleared after
		// the loop rather than during it, since removing entries while iterating over values()
		// would break the iteration.
		if (hmTempTexture != null && hmTempTexture.values() != null && hmTempTexture.values().size()>0){
			for (Texture t: hmTempTexture.values()){
				if (t != null){
					t.dispose();
				}
			}
			
			hmTempTexture.clear();
		}
		
		// Nulled even when the map was empty, so code that reads hmTempTexture after disposal must
		// check for null.
		hmTempTexture = null;
	}
	
	
	public BitmapFont LoadFont(String FontFilePath, int fontSize) {
		return null;
	} 

	/**
	 * Holds a double quote so it can be concatenated into strCharter between the digits and the
	 * punctuation without an escape inside the literal.
	 */
	char nhay = '"';
	/**
	 * Built once per instance from upper and lower case letters, digits, the quote from nhay,
	 * ASCII punctuation and a long run of escaped characters; it is public so other code can read
	 * the full character list.
	 */
	public String strCharter = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890" + nhay
			+ "!`?'.,;:()[]{}<>|/@\\^$-%+=#_&~*\u007f\u00c3\u201a\u00e2\u20ac\u0161\u00c3\u201a\u00c6\u2019\u00c3\u201a\u00e2\u20ac\u017e\u00c3\u201a\u00e2\u20ac\u00a6\u00c3\u201a\u00e2\u20ac\u00a0\u00c3\u201a\u00e2\u20ac\u00a1\u00c3\u201a\u00cb\u2020\u00c3\u201a\u00e2\u20ac\u00b0\u00c3\u201a\u00ef\u00bf\u00bd\u00c3\u201a\u00e2\u20ac\u00b9\u00c3\u201a\u00c5\u2019\u00c3\u201a\u00ef\u00bf\u00bd\u00c3\u201a\u00ef\u00bf\u00bd\u00c3\u201a\u00ef\u00bf\u00bd\u00c3\u201a\u00ef\u00bf\u00bd\u00c3\u201a\u00e2\u20ac\u02dc\u00c3\u201a\u00e2\u20ac\u2122\u00c3\u201a\u00e2\u20ac\u0153\u00c3\u201a\u00e2\u20ac\ufffd\u00c3\u201a\u00e2\u20ac\u00a2\u00c3\u201a\u00e2\u20ac\u201c\u00c3\u201a\u00e2\u20ac\u201d\u00c3\u201a\u00cb\u0153\u00c3\u201a\u00e2\u201e\u00a2\u00c3\u201a\u00ef\u00bf\u00bd\u00c3\u201a\u00e2\u20ac\u00ba\u00c3\u201a\u00c5\u201c\u00c3\u201a\u00ef\u00bf\u00bd\u00c3\u201a\u00c2\u00a0\u00c3\u201a\u00c2\u00a1\u00c3\u201a\u00c2\u00a2\u00c3\u201a\u00c2\u00a3\u00c3\u201a\u00c2\u00a4\u00c3\u201a\u00c2\u00a5\u00c3\u201a\u00c2\u00a6\u00c3\u201a\u00c2\u00a7\u00c3\u201a\u00c2\u00a8\u00c3\u201a\u00c2\u00a9\u00c3\u201a\u00c2\u00aa\u00c3\u201a\u00c2\u00ab\u00c3\u201a\u00c2\u00ac\u00c3\u201a\u00c2\u00ad\u00c3\u201a\u00c2\u00ae\u00c3\u201a\u00c2\u00af\u00c3\u201a\u00c2\u00b0\u00c3\u201a\u00c2\u00b1\u00c3\u201a\u00c2\u00b2\u00c3\u201a\u00c2\u00b3\u00c3\u201a\u00c2\u00b4\u00c3\u201a\u00c2\u00b5\u00c3\u201a\u00c2\u00b6\u00c3\u201a\u00c2\u00b7\u00c3\u201a\u00c2\u00b8\u00c3\u201a\u00c2\u00b9\u00c3\u201a\u00c2\u00ba\u00c3\u201a\u00c2\u00bb\u00c3\u201a\u00c2\u00bc\u00c3\u201a\u00c2\u00bd\u00c3\u201a\u00c2\u00be\u00c3\u201a\u00c2\u00bf\u00c4\u201a\u00e2\u201a\u00ac\u00c4\u201a\u00ef\u00bf\u00bd\u00c3\u00a1\u00c2\u00ba\u00c2\u00a0\u00c3\u00a1\u00c2\u00ba\u00c2\u00a2\u00c4\u201a\u00c6\u2019\u00c3\u201e\u00e2\u20ac\u0161\u00c3\u00a1\u00c2\u00ba\u00c2\u00b0\u00c3\u00a1\u00c2\u00ba\u00c2\u00ae\u00c3\u00a1\u00c2\u00ba\u00c2\u00b2\u00c3\u00a1\u00c2\u00ba\u00c2\u00b4\u00c3\u00a1\u00c2\u00ba\u00c2\u00b6\u00c4\u201a\u00e2\u20ac\u0161\u00c3\u00a1\u00c2\u00ba\u00c2\u00a6\u00c3\u00a1\u00c2\u00ba\u00c2\u00a4\u00c3\u00a1\u00c2\u00ba\u00c2\u00a8\u00c3\u00a1\u00c2\u00ba\u00c2\u00aa\u00c3\u00a1\u00c2\u00ba\u00c2\u00ac\u00c4\u201a\u00e2\u20ac\u00a0\u00c4\u201a\u00e2\u20ac\u00a1\u00c4\u201a\u00cb\u2020\u00c4\u201a\u00e2\u20ac\u00b0\u00c3\u00a1\u00c2\u00ba\u00c2\u00ba\u00c3\u00a1\u00c2\u00ba\u00c2\u00b8\u00c3\u00a1\u00c2\u00ba\u00c2\u00bc\u00c4\u201a\u00ef\u00bf\u00bd\u00c3\u00a1\u00c2\u00bb\u00e2\u201a\u00ac\u00c3\u00a1\u00c2\u00ba\u00c2\u00be\u00c3\u00a1\u00c2\u00bb\u00e2\u20ac\u0161\u00c3\u00a1\u00c2\u00bb\u00e2\u20ac\u017e\u00c3\u00a1\u00c2\u00bb\u00e2\u20ac\u00a0\u00c4\u201a\u00c5\u2019\u00c4\u201a\u00ef\u00bf\u00bd\u00c3\u00a1\u00c2\u00bb\u00cb\u2020\u00c3\u201e\u00c2\u00a8\u00c3\u00a1\u00c2\u00bb\u00ef\u00bf\u00bd\u00c3\u201e\u00ef\u00bf\u00bd\u00c4\u201a\u00e2\u20ac\u02dc\u00c4\u201a\u00e2\u20ac\u2122\u00c4\u201a\u00e2\u20ac\u0153\u00c3\u00a1\u00c2\u00bb\u00ef\u00bf\u00bd\u00c4\u201a\u00e2\u20ac\u00a2\u00c3\u00a1\u00c2\u00bb\u00c5\u2019\u00c4\u201a\u00e2\u20ac\ufffd\u00c3\u00a1\u00c2\u00bb\u00e2\u20ac\u2122\u00c3\u00a1\u00c2\u00bb\u00ef\u00bf\u00bd\u00c3\u00a1\u00c2\u00bb\u00e2\u20ac\ufffd\u00c3\u00a1\u00c2\u00bb\u00e2\u20ac\u201c\u00c3\u00a1\u00c2\u00bb\u00cb\u0153\u00c3\u2020\u00c2\u00a0\u00c3\u00a1\u00c2\u00bb\u00c5\u201c\u00c3\u00a1\u00c2\u00bb\u00ef\u00bf\u00bd\u00c3\u00a1\u00c2\u00bb\u00ef\u00bf\u00bd\u00c3\u00a1\u00c2\u00bb\u00c2\u00a0\u00c3\u00a1\u00c2\u00bb\u00c2\u00a2\u00c4\u201a\u00e2\u20ac\u201d\u00c4\u201a\u00cb\u0153\u00c4\u201a\u00e2\u201e\u00a2\u00c4\u201a\u00ef\u00bf\u00bd\u00c3\u00a1\u00c2\u00bb\u00c2\u00a6\u00c3\u2026\u00c2\u00a8\u00c3\u00a1\u00c2\u00bb\u00c2\u00a4\u00c3\u2020\u00c2\u00af\u00c3\u00a1\u00c2\u00bb\u00c2\u00aa\u00c3\u00a1\u00c2\u00bb\u00c2\u00a8\u00c3\u00a1\u00c2\u00bb\u00c2\u00ac\u00c3\u00a1\u00c2\u00bb\u00c2\u00ae\u00c3\u00a1\u00c2\u00bb\u00c2\u00b0\u00c3\u00a1\u00c2\u00bb\u00c2\u00b2\u00c4\u201a\u00ef\u00bf\u00bd\u00c3\u00a1\u00c2\u00bb\u00c2\u00b6\u00c3\u00a1\u00c2\u00bb\u00c2\u00b8\u00c3\u00a1\u00c2\u00bb\u00c2\u00b4\u00c4\u201a\u00ef\u00bf\u00bd\u00c4\u201a\u00c5\u00b8\u00c4\u201a\u00c2\u00a0\u00c4\u201a\u00c2\u00a1\u00c3\u00a1\u00c2\u00ba\u00c2\u00a1\u00c3\u00a1\u00c2\u00ba\u00c2\u00a3\u00c4\u201a\u00c2\u00a3\u00c3\u201e\u00c6\u2019\u00c3\u00a1\u00c2\u00ba\u00c2\u00b1\u00c3\u00a1\u00c2\u00ba\u00c2\u00af\u00c3\u00a1\u00c2\u00ba\u00c2\u00b3\u00c3\u00a1\u00c2\u00ba\u00c2\u00b5\u00c3\u00a1\u00c2\u00ba\u00c2\u00b7\u00c4\u201a\u00c2\u00a2\u00c3\u00a1\u00c2\u00ba\u00c2\u00a7\u00c3\u00a1\u00c2\u00ba\u00c2\u00a5\u00c3\u00a1\u00c2\u00ba\u00c2\u00a9\u00c3\u00a1\u00c2\u00ba\u00c2\u00ab\u00c3\u00a1\u00c2\u00ba\u00c2\u00ad\u00c4\u201a\u00c2\u00a6\u00c4\u201a\u00c2\u00a7\u00c4\u201a\u00c2\u00a8\u00c4\u201a\u00c2\u00a9\u00c3\u00a1\u00c2\u00ba\u00c2\u00bb\u00c3\u00a1\u00c2\u00ba\u00c2\u00bd\u00c3\u00a1\u00c2\u00ba\u00c2\u00b9\u00c4\u201a\u00c2\u00aa\u00c3\u00a1\u00c2\u00bb\u00ef\u00bf\u00bd\u00c3\u00a1\u00c2\u00ba\u00c2\u00bf\u00c3\u00a1\u00c2\u00bb\u00c6\u2019\u00c3\u00a1\u00c2\u00bb\u00e2\u20ac\u00a6\u00c3\u00a1\u00c2\u00bb\u00e2\u20ac\u00a1\u00c4\u201a\u00c2\u00ac\u00c4\u201a\u00c2\u00ad\u00c3\u00a1\u00c2\u00bb\u00e2\u20ac\u00b0\u00c3\u201e\u00c2\u00a9\u00c3\u00a1\u00c2\u00bb\u00e2\u20ac\u00b9\u00c3\u201e\u00e2\u20ac\u02dc\u00c4\u201a\u00c2\u00b1\u00c4\u201a\u00c2\u00b2\u00c4\u201a\u00c2\u00b3\u00c3\u00a1\u00c2\u00bb\u00ef\u00bf\u00bd\u00c4\u201a\u00c2\u00b5\u00c3\u00a1\u00c2\u00bb\u00ef\u00bf\u00bd\u00c4\u201a\u00c2\u00b4\u00c3\u00a1\u00c2\u00bb\u00e2\u20ac\u0153\u00c3\u00a1\u00c2\u00bb\u00e2\u20ac\u02dc\u00c3\u00a1\u00c2\u00bb\u00e2\u20ac\u00a2\u00c3\u00a1\u00c2\u00bb\u00e2\u20ac\u201d\u00c3\u00a1\u00c2\u00bb\u00e2\u201e\u00a2\u00c3\u2020\u00c2\u00a1\u00c3\u00a1\u00c2\u00bb\u00ef\u00bf\u00bd\u00c3\u00a1\u00c2\u00bb\u00e2\u20ac\u00ba\u00c3\u00a1\u00c2\u00bb\u00c5\u00b8\u00c3\u00a1\u00c2\u00bb\u00c2\u00a1\u00c3\u00a1\u00c2\u00bb\u00c2\u00a3\u00c4\u201a\u00c2\u00b7\u00c4\u201a\u00c2\u00b8\u00c4\u201a\u00c2\u00b9\u00c4\u201a\u00c2\u00ba\u00c3\u00a1\u00c2\u00bb\u00c2\u00a7\u00c3\u2026\u00c2\u00a9\u00c3\u00a1\u00c2\u00bb\u00c2\u00a5\u00c3\u2020\u00c2\u00b0\u00c3\u00a1\u00c2\u00bb\u00c2\u00ab\u00c3\u00a1\u00c2\u00bb\u00c2\u00a9\u00c3\u00a1\u00c2\u00bb\u00c2\u00ad\u00c3\u00a1\u00c2\u00bb\u00c2\u00af\u00c3\u00a1\u00c2\u00bb\u00c2\u00b1\u00c3\u00a1\u00c2\u00bb\u00c2\u00b3\u00c4\u201a\u00c2\u00bd\u00c3\u00a1\u00c2\u00bb\u00c2\u00b7\u00c3\u00a1\u00c2\u00bb\u00c2\u00b9\u00c3\u00a1\u00c2\u00bb\u00c2\u00b5\u00c4\u201a\u00c2\u00be\u00c4\u201a\u00c2\u00bf";
}
