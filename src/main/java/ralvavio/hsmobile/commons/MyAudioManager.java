/*
 * Wraps every Music and Sound handle the game uses behind one play method and one stop method per
 * cue, so callers never reach into the asset manager or the options themselves. The constructor
 * runs init, which pulls every handle from the game's asset manager, so those assets must be
 * loaded before this object is built. Each play method reads the game options on every call and
 * returns silently when the relevant switch is off: the music option for the background track, the
 * sound option for everything else. Stop methods catch and log any exception instead of rethrowing
 * it, and level_play turns a question number from 1 to 15 into the matching question cue.
 */
package ralvavio.hsmobile.commons;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class MyAudioManager {

    /**
     * Looping background track; it is paused rather than stopped, so a later begin_play resumes
     * where it left off instead of starting over.
     */
    private Music begin;
    /**
     * Held as Music rather than Sound so it can be rewound with setPosition and checked with
     * isPlaying; even so, it follows the sound option, not the music option.
     */
    private Music demthoigian;
    /**
     * Question cues one to fifteen, reached by number through level_play, so each field has to
     * match its number.
     */
    private Sound ques01,ques02,ques03,ques04,ques05,ques06;
    private Sound ques07,ques08,ques09,ques10,ques11,ques12;
    private Sound ques13,ques14,ques15;
    /**
     * Sound handles are kept in memory, and each play call starts a new instance that can overlap
     * earlier ones, so repeated calls without a stop layer the same cue.
     */
    private Sound hetgio,right,wrong;
    private Sound ac,ad,ans_a,ans_b,ans_c,ans_d,ans_now1,ans_now2,batdau_ditim,bd;
    private Sound cb,dungcuocchoi,help5050,loichao,lose_a,lose_b,lose_c,lose_d;
    private Sound scale,start,true_a,true_b,true_c,true_d,ready;


    /**
     * Back reference that supplies the asset manager when init runs and the game options and audio
     * manager on every play call; it must be set before any method here is used.
     */
    MyGame mGame;

    /**
     * Order matters: the game's asset manager must already be assigned and loaded, because init
     * reads from it straight away.
     */
    public MyAudioManager(MyGame aGame){
        mGame = aGame;
        init();
    }

    /**
     * Calling this again fetches every handle anew and resets the background track to volume 0.1
     * with looping on, which overrides any level set through setVolumeBackground.
     */
    public void init(){
        // Each handle is fetched once here, and every play and stop call reuses these same fields
        // until init runs again.
        begin = mGame.mAssetManager.getMusic(MyAssetManager.ps_begin);
        begin.setVolume(0.1f);
        begin.setLooping(true);
        // This track gets no volume or looping setting here, unlike the background track above.
        demthoigian = mGame.mAssetManager.getMusic(MyAssetManager.ps_demthoigian);
        // The fifteen question cues are assigned in order so that quesNN matches question number
        // NN in level_play.
        ques01 = mGame.mAssetManager.getSound(MyAssetManager.ps_ques01);
        ques02 = mGame.mAssetManager.getSound(MyAssetManager.ps_ques02);
        ques03 = mGame.mAssetManager.getSound(MyAssetManager.ps_ques03);
        ques04 = mGame.mAssetManager.getSound(MyAssetManager.ps_ques04);
        ques05 = mGame.mAssetManager.getSound(MyAssetManager.ps_ques05);
        ques06 = mGame.mAssetManager.getSound(MyAssetManager.ps_ques06);
        ques07 = mGame.mAssetManager.getSound(MyAssetManager.ps_ques07);
        ques08 = mGame.mAssetManager.getSound(MyAssetManager.ps_ques08);
        ques09 = mGame.mAssetManager.getSound(MyAssetManager.ps_ques09);
        ques10 = mGame.mAssetManager.getSound(MyAssetManager.ps_ques10);
        ques11 = mGame.mAssetManager.getSound(MyAssetManager.ps_ques11);
        ques12 = mGame.mAssetManager.getSound(MyAssetManager.ps_ques12);
        ques13 = mGame.mAssetManager.getSound(MyAssetManager.ps_ques13);
        ques14 = mGame.mAssetManager.getSound(MyAssetManager.ps_ques14);
        ques15 = mGame.mAssetManager.getSound(MyAssetManager.ps_ques15);
        hetgio = mGame.mAssetManager.getSound(MyAssetManager.ps_hetgio);
        right = mGame.mAssetManager.getSound(MyAssetManager.ps_right);
        wrong = mGame.mAssetManager.getSound(MyAssetManager.ps_wrong);
        ready = mGame.mAssetManager.getSound(MyAssetManager.ps_ready);
        ac = mGame.mAssetManager.getSound(MyAssetManager.ps_ac);
        ad = mGame.mAssetManager.getSound(MyAssetManager.ps_ad);
        ans_a = mGame.mAssetManager.getSound(MyAssetManager.ps_ans_a);
        ans_b = mGame.mAssetManager.getSound(MyAssetManager.ps_ans_b);
        ans_c = mGame.mAssetManager.getSound(MyAssetManager.ps_ans_c);
        ans_d = mGame.mAssetManager.getSound(MyAssetManager.ps_ans_d);
        ans_now1 = mGame.mAssetManager.getSound(MyAssetManager.ps_ans_now1);
        ans_now2 = mGame.mAssetManager.getSound(MyAssetManager.ps_ans_now2);
        batdau_ditim = mGame.mAssetManager.getSound(MyAssetManager.ps_batdau_ditim);
        bd = mGame.mAssetManager.getSound(MyAssetManager.ps_bd);
        cb = mGame.mAssetManager.getSound(MyAssetManager.ps_cb);
        dungcuocchoi = mGame.mAssetManager.getSound(MyAssetManager.ps_dungcuocchoi);
        help5050 = mGame.mAssetManager.getSound(MyAssetManager.ps_help5050);
        loichao = mGame.mAssetManager.getSound(MyAssetManager.ps_loichao);
        lose_a = mGame.mAssetManager.getSound(MyAssetManager.ps_lose_a);
        lose_b = mGame.mAssetManager.getSound(MyAssetManager.ps_lose_b);
        lose_c = mGame.mAssetManager.getSound(MyAssetManager.ps_lose_c);
        lose_d = mGame.mAssetManager.getSound(MyAssetManager.ps_lose_d);
        scale = mGame.mAssetManager.getSound(MyAssetManager.ps_scale);
        start = mGame.mAssetManager.getSound(MyAssetManager.ps_start);
        true_a = mGame.mAssetManager.getSound(MyAssetManager.ps_true_a);
        true_b = mGame.mAssetManager.getSound(MyAssetManager.ps_true_b);
        true_c = mGame.mAssetManager.getSound(MyAssetManager.ps_true_c);
        true_d = mGame.mAssetManager.getSound(MyAssetManager.ps_true_d);
    }

    public void playTouchSound(){
    }

    /**
     * This is not gated by the music option, so it changes the level even while the track is
     * paused. The volume goes straight to Music.setVolume, whose range is 0 to 1.
     */
    public void setVolumeBackground(float volume){
        begin.setVolume(volume);
    }

    /**
     * The pattern used by every Sound play method below is to read the sound option on each call,
     * so switching it takes effect on the next cue without re-running init, and to do nothing
     * while it is off.
     */
    public void right_play(){
        if (mGame.mGameOption.getSound() == true){
            // The instance id returned by play is dropped, so no single instance can be addressed
            // later; the matching stop method halts all instances of the sound instead.
            right.play();
        }
    }
    public void wrong_play(){
        if (mGame.mGameOption.getSound() == true){
            wrong.play();
        }
    }
    /**
     * This is the only play method gated by the music option; every other cue follows the sound
     * option.
     */
    public void begin_play(){
        if (mGame.mGameOption.getMusic() == true){
            // The isPlaying guard stops a repeated call from restarting a track that is already
            // running. It reads the field through mGame.mAudioManager rather than through this
            // object, so the check matches this instance only when this object is the game's
            // registered audio manager.
            if(mGame.mAudioManager.begin.isPlaying() == false)begin.play();
        }
    }
    public void ready_play(){
        if (mGame.mGameOption.getSound() == true){
            ready.play();
        }
    }
    public void ac_play(){
        if (mGame.mGameOption.getSound() == true){
            ac.play();
        }
    }
    public void ad_play(){
        if (mGame.mGameOption.getSound() == true){
            ad.play();
        }
    }
    /**
     * The four ans cues, a to d, follow the same gate; nothing in this class links them to the
     * lose or true variants, so the caller chooses which letter to play.
     */
    public void ans_a_play(){
        if (mGame.mGameOption.getSound() == true){
            ans_a.play();
        }
    }
    public void ans_b_play(){
        if (mGame.mGameOption.getSound() == true){
            ans_b.play();
        }
    }
    public void ans_c_play(){
        if (mGame.mGameOption.getSound() == true){
            ans_c.play();
        }
    }
    public void ans_d_play(){
        if (mGame.mGameOption.getSound() == true){
            ans_d.play();
        }
    }
    public void ans_now1_play(){
        if (mGame.mGameOption.getSound() == true){
            ans_now1.play();
        }
    }
    public void ans_now2_play(){
        if (mGame.mGameOption.getSound() == true){
            ans_now2.play();
        }
    }
    public void batdau_ditim_play(){
        if (mGame.mGameOption.getSound() == true){
            batdau_ditim.play();
        }
    }
    public void bd_play(){
        if (mGame.mGameOption.getSound() == true){
            bd.play();
        }
    }
    public void cb_play(){
        if (mGame.mGameOption.getSound() == true){
            cb.play();
        }
    }
    /**
     * Restarts the track from the beginning on every call, whether it was playing, paused or
     * finished.
     */
    public void demthoigian_play(){
        if (mGame.mGameOption.getSound() == true){

            // Without this rewind, play after demthoigian_stop, which only pauses, would carry on
            // from the paused point instead of starting over.
            demthoigian.setPosition(0);
            demthoigian.play();
        }
    }
    public void dungcuocchoi_play(){
        if (mGame.mGameOption.getSound() == true){
            dungcuocchoi.play();
        }
    }
    public void help5050_play(){
        if (mGame.mGameOption.getSound() == true){
            help5050.play();
        }
    }
    public void hetgio_play(){
        if (mGame.mGameOption.getSound() == true){
            hetgio.play();
        }
    }
    public void loichao_play(){
        if (mGame.mGameOption.getSound() == true){
            loichao.play();
        }
    }
    /**
     * The lose and true cues each come in four variants, a to d, and nothing here chooses between
     * them; the caller picks one.
     */
    public void lose_a_play(){
        if (mGame.mGameOption.getSound() == true){
            lose_a.play();
        }
    }
    public void lose_b_play(){
        if (mGame.mGameOption.getSound() == true){
            lose_b.play();
        }
    }
    public void lose_c_play(){
        if (mGame.mGameOption.getSound() == true){
            lose_c.play();
        }
    }
    public void lose_d_play(){
        if (mGame.mGameOption.getSound() == true){
            lose_d.play();
        }
    }
    public void ques01_play(){
        if (mGame.mGameOption.getSound() == true){
            ques01.play();
        }
    }
    public void ques02_play(){
        if (mGame.mGameOption.getSound() == true){
            ques02.play();
        }
    }
    public void ques03_play(){
        if (mGame.mGameOption.getSound() == true){
            ques03.play();
        }
    }
    public void ques04_play(){
        if (mGame.mGameOption.getSound() == true){
            ques04.play();
        }
    }
    public void ques05_play(){
        if (mGame.mGameOption.getSound() == true){
            ques05.play();
        }
    }
    public void ques06_play(){
        if (mGame.mGameOption.getSound() == true){
            ques06.play();
        }
    }
    public void ques07_play(){
        if (mGame.mGameOption.getSound() == true){
            ques07.play();
        }
    }
    public void ques08_play(){
        if (mGame.mGameOption.getSound() == true){
            ques08.play();
        }
    }
    public void ques09_play(){
        if (mGame.mGameOption.getSound() == true){
            ques09.play();
        }
    }
    public void ques10_play(){
        if (mGame.mGameOption.getSound() == true){
            ques10.play();
        }
    }
    public void ques11_play(){
        if (mGame.mGameOption.getSound() == true){
            ques11.play();
        }
    }
    public void ques12_play(){
        if (mGame.mGameOption.getSound() == true){
            ques12.play();
        }
    }
    public void ques13_play(){
        if (mGame.mGameOption.getSound() == true){
            ques13.play();
        }
    }
    public void ques14_play(){
        if (mGame.mGameOption.getSound() == true){
            ques14.play();
        }
    }
    public void ques15_play(){
        if (mGame.mGameOption.getSound() == true){
            ques15.play();
        }
    }
    public void scale_play(){
        if (mGame.mGameOption.getSound() == true){
            scale.play();
        }
    }
    public void start_play(){
        if (mGame.mGameOption.getSound() == true){
            start.play();
        }
    }
    public void true_a_play(){
        if (mGame.mGameOption.getSound() == true){
            true_a.play();
        }
    }
    public void true_b_play(){
        if (mGame.mGameOption.getSound() == true){
            true_b.play();
        }
    }
    public void true_c_play(){
        if (mGame.mGameOption.getSound() == true){
            true_c.play();
        }
    }
    public void true_d_play(){
        if (mGame.mGameOption.getSound() == true){
            true_d.play();
        }
    }

    /**
     * Pauses rather than stops, and only when the track is playing, so begin_play can resume from
     * the same point later. No option check is made, so this always works whatever the music
     * setting. Any exception is logged under the tag shown and is not passed on.
     */
    public void begin_stop(){try{if(begin.isPlaying()==true)begin.pause();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}
    /**
     * From here on, each Sound stop halts every playing instance of its cue. Any exception thrown
     * by the call ends in the catch, which logs the message and returns normally, so callers never
     * see a failure.
     */
    public void ready_stop(){try{ready.stop();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}
    public void ac_stop(){try{ac.stop();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}
    public void ad_stop(){try{ad.stop();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}
    public void ans_a_stop(){try{ans_a.stop();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}
    public void ans_b_stop(){try{ans_b.stop();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}
    public void ans_c_stop(){try{ans_c.stop();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}
    public void ans_d_stop(){try{ans_d.stop();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}
    public void ans_now1_stop(){try{ans_now1.stop();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}
    public void ans_now2_stop(){try{ans_now2.stop();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}
    public void batdau_ditim_stop(){try{batdau_ditim.stop();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}
    public void bd_stop(){try{bd.stop();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}
    public void cb_stop(){try{cb.stop();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}
    /**
     * This is the only stop method that checks for null before acting. Like begin_stop it pauses,
     * but demthoigian_play rewinds before playing, so the pause never leads to a resume partway
     * through the track.
     */
    public void demthoigian_stop(){try{if(demthoigian!=null && demthoigian.isPlaying()==true)demthoigian.pause();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}
    public void dungcuocchoi_stop(){try{dungcuocchoi.stop();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}
    public void help5050_stop(){try{help5050.stop();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}
    public void hetgio_stop(){try{hetgio.stop();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}
    public void loichao_stop(){try{loichao.stop();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}
    public void lose_a_stop(){try{lose_a.stop();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}
    public void lose_b_stop(){try{lose_b.stop();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}
    public void lose_c_stop(){try{lose_c.stop();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}
    public void lose_d_stop(){try{lose_d.stop();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}
    public void ques01_stop(){try{ques01.stop();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}
    public void ques02_stop(){try{ques02.stop();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}
    public void ques03_stop(){try{ques03.stop();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}
    public void ques04_stop(){try{ques04.stop();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}
    public void ques05_stop(){try{ques05.stop();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}
    public void ques06_stop(){try{ques06.stop();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}
    public void ques07_stop(){try{ques07.stop();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}
    public void ques08_stop(){try{ques08.stop();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}
    public void ques09_stop(){try{ques09.stop();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}
    public void ques10_stop(){try{ques10.stop();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}
    public void ques11_stop(){try{ques11.stop();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}
    public void ques12_stop(){try{ques12.stop();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}
    public void ques13_stop(){try{ques13.stop();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}
    public void ques14_stop(){try{ques14.stop();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}
    public void ques15_stop(){try{ques15.stop();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}
    public void scale_stop(){try{scale.stop();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}
    public void start_stop(){try{start.stop();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}
    public void true_a_stop(){try{true_a.stop();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}
    public void true_b_stop(){try{true_b.stop();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}
    public void true_c_stop(){try{true_c.stop();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}
    public void true_d_stop(){try{true_d.stop();}catch(Exception e){Gdx.app.error("Sound Stop Error",e.getMessage());}}

    /**
     * Maps a question number to its cue, so 1 plays ques01 and 15 plays ques15. Any value outside
     * 1 to 15, such as 0 or 16, matches no case and plays nothing. Each case still passes through
     * the sound option check inside the method it calls.
     */
    public void level_play(int level){
        switch (level){
            case 1: 	ques01_play();break;
            case 2: 	ques02_play();break;
            case 3: 	ques03_play();break;
            case 4: 	ques04_play();break;
            case 5: 	ques05_play();break;
            case 6: 	ques06_play();break;
            case 7: 	ques07_play();break;
            case 8: 	ques08_play();break;
            case 9: 	ques09_play();break;
            case 10: 	ques10_play();break;
            case 11: 	ques11_play();break;
            case 12: 	ques12_play();break;
            case 13: 	ques13_play();break;
            case 14: 	ques14_play();break;
            case 15: 	ques15_play();break;
        }
    }
}
