/*
 * Runs one quiz round: it fetches a set of 16 questions from a server, shows them one at a time
 * with four shuffled answer buttons and a 20-second countdown, and offers one-use help buttons.
 * F_FinishShowAnimation starts f_loadquestions. The HTTP reply is handed to f_loaded on the render
 * thread, and a Ready dialog then calls f_show_question(0). Each answer click either goes through
 * f_next_level, which raises level and score after a 2-second delay, or ends in f_lose. The fields
 * level, index, question and answers are shared by the click handlers, render, f_win and f_lose.
 * The round ends in f_win or f_lose, which commit the correctly answered question ids.
 */
package com.zenvirix.rongvang;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.net.HttpStatus;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.zenvirix.rongvang.datas.Question;
import com.zenvirix.rongvang.datas.ResultGetQuestion;

import ralvavio.hsmobile.commons.GameState;
import ralvavio.hsmobile.commons.MyAssetManager;
import ralvavio.hsmobile.commons.MyGame;
import ralvavio.hsmobile.commons.MyImage;
import ralvavio.hsmobile.commons.MyImageButton;
import ralvavio.hsmobile.commons.MyOSType;
import ralvavio.hsmobile.commons.MyScreen;
import ralvavio.hsmobile.commons.MyServerConnect;
import ralvavio.hsmobile.commons.ScreenType;

public class ScreenPlay extends MyScreen {
	/**
	 * Holds the game content in a fixed 640x960 layout that is scaled about its centre by
	 * mGame.mScale, so positions inside it are in that design space.
	 */
	Group groupbody;
	/** logic */
	int level = 1;
	/**
	 * Prize already reached. It is set in f_next_level and submitted as-is by f_lose.
	 */
	int score = 0;
	/**
	 * Time in milliseconds when the current question was shown. render counts the 20 seconds from
	 * it.
	 */
	long timestart = 0;
	/**
	 * Position of the current question in resultGetQuestion.questions. It equals level-1, except
	 * after the swap help, which uses 15.
	 */
	int index = 0;
	/**
	 * Set once the countdown sound has started for the current question, so render starts it only
	 * once.
	 */
	Boolean isPlayTime = false;
	/** controller */
	Label lscore, lquestionnumber, lquestion, ltime, lloading;
	/**
	 * Help and stop buttons. They stay disabled until the Ready dialog in f_loaded enables them.
	 */
	MyImageButton mib5050, mibkhangia, mibgoidien, mibdoicauhoi, mibdungcuocchoi;
	ButtonAnswer baA, baB, baC, baD;
	/** data */
	ResultGetQuestion resultGetQuestion;
	Question question;
	/**
	 * Correct answer ids indexed like the question list. A slot is filled only when that question
	 * is answered correctly, and null slots are skipped when committing.
	 */
	String[] answers;
	/** group */
	Group groupLoading;
	GroupDialog groupDialog;
	GroupHelpGoiDien groupHelpGoiDien;
	GroupHelpKhanGia groupHelpKhanGia;

	public ScreenPlay(MyGame myGame) {
		super(myGame);
		mScreenType = ScreenType.Play;
	}

	@Override
	public void F_InitScreen() {
		// Sized 16 to match the exact question count that f_loaded requires, so any index from
		// f_show_question fits.
		answers = new String[16];
		MyImage mibg = new MyImage(mGame.mAssetManager.getTexture(MyAssetManager.pi_playbg));
		mibg.setBounds(0, 0, mGame.mCameraWidth, mGame.mCameraHeight);
		mGroup.addActor(mibg);

		groupbody = new Group();
		groupbody.setBounds(0, 0, 640, 960);
		groupbody.setTransform(true);
		groupbody.setOrigin(groupbody.getWidth() / 2, groupbody.getHeight() / 2);
		// Centres the design area on the camera. Because the origin is the group's centre, scaling
		// keeps it centred.
		groupbody.setPosition(mGame.mCameraWidth / 2 - groupbody.getWidth() / 2, mGame.mCameraHeight / 2 - groupbody.getHeight() / 2);
		groupbody.setScale(mGame.mScale);
		mGroup.addActor(groupbody);

		GroupLogo groupLogo = new GroupLogo(mGame.mAssetManager.getTexture(MyAssetManager.pi_logobg), mGame.mAssetManager.getTexture(MyAssetManager.pi_logobg2), mGame.mAssetManager.getTexture(MyAssetManager.pi_logocenter));
		// Places the logo centred horizontally, with its middle at y=848 in design space.
		groupLogo.setPosition(
				groupbody.getWidth() / 2 - groupLogo.getWidth() / 2,
				848 - groupLogo.getHeight() / 2);
		groupbody.addActor(groupLogo);

		mib5050 = new MyImageButton(mGame.mAssetManager.getIcons().findRegion("b5050"), mGame.mAssetManager.getIcons().findRegion("b5050diable"), mGame.mAssetManager.getIcons().findRegion("b5050diable"));
		mibkhangia = new MyImageButton(mGame.mAssetManager.getIcons().findRegion("bkhangia"), mGame.mAssetManager.getIcons().findRegion("bkhangiadiable"), mGame.mAssetManager.getIcons().findRegion("bkhangiadiable"));
		mibgoidien = new MyImageButton(mGame.mAssetManager.getIcons().findRegion("bgoidien"), mGame.mAssetManager.getIcons().findRegion("bgoidiendiable"), mGame.mAssetManager.getIcons().findRegion("bgoidiendiable"));
		mibdoicauhoi = new MyImageButton(mGame.mAssetManager.getIcons().findRegion("bdoicauhoi"), mGame.mAssetManager.getIcons().findRegion("bdoicauhoidiable"), mGame.mAssetManager.getIcons().findRegion("bdoicauhoidiable"));
		mibdungcuocchoi = new MyImageButton(mGame.mAssetManager.getIcons().findRegion("bdung"), mGame.mAssetManager.getIcons().findRegion("bdungdisable"), mGame.mAssetManager.getIcons().findRegion("bdungdisable"));

		mib5050.setOriginCenter();
		mibkhangia.setOriginCenter();
		mibgoidien.setOriginCenter();
		mibdoicauhoi.setOriginCenter();
		mibdungcuocchoi.setOriginCenter();

		mib5050.setPositionCenter(128, 685);
		mibkhangia.setPositionCenter(224, 685);
		mibgoidien.setPositionCenter(320, 685);
		mibdoicauhoi.setPositionCenter(416, 685);
		mibdungcuocchoi.setPositionCenter(512, 685);

		// All help buttons start untouchable, so none can be used before a question set is loaded
		// and the Ready dialog is confirmed.
		mib5050.setTouchable(Touchable.disabled);
		mibkhangia.setTouchable(Touchable.disabled);
		mibdungcuocchoi.setTouchable(Touchable.disabled);
		mibdoicauhoi.setTouchable(Touchable.disabled);
		mibgoidien.setTouchable(Touchable.disabled);

		mib5050.setChecked(true);
		mibkhangia.setChecked(true);
		mibgoidien.setChecked(true);
		mibdoicauhoi.setChecked(true);
		mibdungcuocchoi.setChecked(true);

		groupbody.addActor(mib5050);
		groupbody.addActor(mibkhangia);
		groupbody.addActor(mibgoidien);
		groupbody.addActor(mibdoicauhoi);
		groupbody.addActor(mibdungcuocchoi);

		mib5050.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// baA being touchable stands for a question that is open and not yet answered.
				// Answering or timing out disables all four buttons, so help is refused after
				// that.
				if (baA.isTouchable() == true) {
					// Disabled before the dialog so a second tap cannot open another one. f_no
					// re-enables it, while f_yes leaves it off for the rest of the round, making
					// the help one-use.
					mib5050.setTouchable(Touchable.disabled);
					groupDialog.fshowdialog(GroupDialog.GroupDialogType.Help5050, new MyListenner() {
						@Override
						public void f_yes() {
							// Collects every button whose id differs from the correct answer. With
							// exactly one correct button this gives three.
							Array<ButtonAnswer> abcd = new Array<ButtonAnswer>();
							if (baA.answerId.equals(question.answer) == false) {
								abcd.add(baA);
							}
							if (baB.answerId.equals(question.answer) == false) {
								abcd.add(baB);
							}
							if (baC.answerId.equals(question.answer) == false) {
								abcd.add(baC);
							}
							if (baD.answerId.equals(question.answer) == false) {
								abcd.add(baD);
							}
							// MathUtils.random(n) is inclusive, so with three wrong buttons the
							// first pick is from 0..2 and the second from 0..1. For example, if C
							// is correct, two of A, B and D are removed, leaving C and one wrong
							// option. The removed buttons are added back by the next
							// f_show_question.
							ButtonAnswer ba1 = abcd.removeIndex(MathUtils.random(abcd.size - 1));
							ba1.remove();
							ButtonAnswer ba2 = abcd.removeIndex(MathUtils.random(abcd.size - 1));
							ba2.remove();
						}

						@Override
						public void f_no() {
							mib5050.setChecked(false);
							mib5050.setTouchable(Touchable.enabled);
						}
					});
				} else {
					mib5050.setChecked(false);
				}
			}
		});

		mibkhangia.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (baA.isTouchable() == true) {
					mibkhangia.setTouchable(Touchable.disabled);
					groupDialog.fshowdialog(GroupDialog.GroupDialogType.HelpKhanGia, new MyListenner() {
						@Override
						public void f_yes() {
							groupHelpKhanGia.fshow();
						}

						@Override
						public void f_no() {
							mibkhangia.setChecked(false);
							mibkhangia.setTouchable(Touchable.enabled);
						}
					});
				} else {
					mibkhangia.setChecked(false);
				}
			}
		});

		mibgoidien.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (baA.isTouchable() == true) {
					mibgoidien.setTouchable(Touchable.disabled);
					groupDialog.fshowdialog(GroupDialog.GroupDialogType.HelpGoiDien, new MyListenner() {
						@Override
						public void f_yes() {
							groupHelpGoiDien.fshow();
						}

						@Override
						public void f_no() {
							mibgoidien.setChecked(false);
							mibgoidien.setTouchable(Touchable.enabled);
						}
					});
				} else {
					mibgoidien.setChecked(false);
				}
			}
		});

		mibdoicauhoi.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (baA.isTouchable() == true) {
					mibdoicauhoi.setTouchable(Touchable.disabled);
					groupDialog.fshowdialog(GroupDialog.GroupDialogType.HelpDoiCauHoi, new MyListenner() {
						@Override
						public void f_yes() {
							// Index 15 is the spare question beyond the 15 levels. level is
							// unchanged, so the label keeps the same level number, and the timer
							// restarts inside f_show_question.
							f_show_question(15);
						}

						@Override
						public void f_no() {
							mibdoicauhoi.setChecked(false);
							mibdoicauhoi.setTouchable(Touchable.enabled);
						}
					});
				} else {
					mibdoicauhoi.setChecked(false);
				}
			}
		});

		mibdungcuocchoi.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// The stop button has no open-question check, so it works at any time once
				// enabled, including between questions.
				event.getTarget().setTouchable(Touchable.disabled);
				groupDialog.fshowdialog(GroupDialog.GroupDialogType.HelpDungCuocChoi, new MyListenner() {
					@Override
					public void f_yes() {
						// Leaving here commits no answers and stores no best level, unlike f_win
						// and f_lose.
						mGame.setScreen(new ScreenMenu(mGame));
					}

					@Override
					public void f_no() {
						mibdungcuocchoi.setChecked(false);
						mibdungcuocchoi.setTouchable(Touchable.enabled);
					}
				});
			}
		});

		Label.LabelStyle ls40 = new Label.LabelStyle(mGame.mAssetManager.getBitmapFont(MyAssetManager.pf_number_myriadpro40), Color.WHITE);
		Label.LabelStyle ls45 = new Label.LabelStyle(mGame.mAssetManager.getBitmapFont(MyAssetManager.pf_number_myriadpro45), Color.WHITE);
		Label.LabelStyle lsVI32 = new Label.LabelStyle(mGame.mAssetManager.getBitmapFont(MyAssetManager.pf_vi_myriadpro32), Color.WHITE);

		lscore = new Label("0", ls40);
		ltime = new Label("00:20", ls40);
		lquestionnumber = new Label("CÂU SỐ " + String.valueOf(level), ls45);
		lquestion = new Label("Cộng hòa xã hội chủ nghĩa việt nam độc lập tự do hạnh phúc, Cộng hòa xã hội chủ nghĩa việt nam độc lập tự do hạnh phúc", lsVI32);

		ltime.setColor(1, 0.972549f, 0.20392157f, 1);
		lquestionnumber.setColor(0.93333334f, 0.85882354f, 0.22352941f, 1);
		lscore.setWidth(300);
		ltime.setWidth(200);
		lquestion.setSize(604, 137);
		lquestionnumber.setWidth(320);

		lscore.setAlignment(Align.left);
		ltime.setAlignment(Align.left);
		lquestion.setAlignment(Align.top);
		lquestionnumber.setAlignment(Align.center);
		lquestion.setWrap(true);
		// The score and time labels live in mGroup in camera coordinates, not in groupbody. They
		// stay pinned to the top corners and are not scaled.
		lscore.setPosition(22, mGame.mCameraHeight - 34 - lscore.getHeight() / 2);
		ltime.setPosition(mGame.mCameraWidth - 108, mGame.mCameraHeight - 34 - ltime.getHeight() / 2);
		lquestionnumber.setPosition(groupbody.getWidth() / 2 - lquestionnumber.getWidth() / 2, 600 - lquestionnumber.getHeight() / 2);
		// The question text wraps inside 604x137, anchored to the top so that long questions grow
		// downward from y=430 (plus its height).
		lquestion.setPosition(groupbody.getWidth() / 2 - lquestion.getWidth() / 2, 430);
		mGroup.addActor(lscore);
		mGroup.addActor(ltime);

		TextureRegion trNormal = mGame.mAssetManager.getIcons().findRegion("answernormal");
		TextureRegion trSelected = mGame.mAssetManager.getIcons().findRegion("answerselected");
		TextureRegion trRight = mGame.mAssetManager.getIcons().findRegion("answerright");
		TextureRegion trWrong = mGame.mAssetManager.getIcons().findRegion("answerwrong");

		baA = new ButtonAnswer("A", lsVI32, trNormal, trSelected, trWrong, trRight);
		baB = new ButtonAnswer("B", lsVI32, trNormal, trSelected, trWrong, trRight);
		baC = new ButtonAnswer("C", lsVI32, trNormal, trSelected, trWrong, trRight);
		baD = new ButtonAnswer("D", lsVI32, trNormal, trSelected, trWrong, trRight);

		baA.setTouchable(Touchable.disabled);
		baB.setTouchable(Touchable.disabled);
		baC.setTouchable(Touchable.disabled);
		baD.setTouchable(Touchable.disabled);

		baA.setPosition(groupbody.getWidth() / 2 - baA.getWidth() / 2, 355);
		// Stacks the buttons 80 units apart downward: A at 355, then 275, 195 and 115.
		baB.setPosition(baA.getX(), baA.getY() - 80);
		baC.setPosition(baA.getX(), baB.getY() - 80);
		baD.setPosition(baA.getX(), baC.getY() - 80);

		baA.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Disabling all four buttons blocks a second tap and also stops the countdown in
				// render, which only runs while baA is touchable.
				baA.setState(ButtonAnswer.AnswerState.Selected);
				baA.setTouchable(Touchable.disabled);
				baB.setTouchable(Touchable.disabled);
				baC.setTouchable(Touchable.disabled);
				baD.setTouchable(Touchable.disabled);
				mGame.mAudioManager.demthoigian_stop();
				// Compares the id this button received in f_show_question with the question's
				// answer, so the shuffled position does not matter.
				if (baA.answerId.equals(question.answer) == true) {
					baA.setState(ButtonAnswer.AnswerState.Right);
					// Only correct answers are recorded. The slot follows index, so a correctly
					// answered swap question goes into slot 15.
					answers[index] = baA.answerId;
					if (mGame.mOSType == MyOSType.ANDROID) {
						// Uses the level of the question just answered, before f_next_level raises
						// it.
						mGame.mLeaderboard.F_UnlockAchievement(level);
					}
					f_next_level();
				} else {
					// On a wrong pick, the correct button among the other three is also marked
					// Right so the player sees it before the end dialog.
					baA.setState(ButtonAnswer.AnswerState.Wrong);
					mGame.mAudioManager.wrong_play();
					if (baB.answerId.equals(question.answer) == true) {
						baB.setState(ButtonAnswer.AnswerState.Right);
					}
					if (baC.answerId.equals(question.answer) == true) {
						baC.setState(ButtonAnswer.AnswerState.Right);
					}
					if (baD.answerId.equals(question.answer) == true) {
						baD.setState(ButtonAnswer.AnswerState.Right);
					}
					f_lose();
				}
			}
		});
		baB.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				baB.setState(ButtonAnswer.AnswerState.Selected);
				baA.setTouchable(Touchable.disabled);
				baB.setTouchable(Touchable.disabled);
				baC.setTouchable(Touchable.disabled);
				baD.setTouchable(Touchable.disabled);
				mGame.mAudioManager.demthoigian_stop();
				// Same flow as button A: lock all four, stop the countdown sound, then either
				// record and advance or mark the correct one and lose.
				if (baB.answerId.equals(question.answer) == true) {
					baB.setState(ButtonAnswer.AnswerState.Right);
					answers[index] = baB.answerId;
					if (mGame.mOSType == MyOSType.ANDROID) {
						mGame.mLeaderboard.F_UnlockAchievement(level);
					}
					f_next_level();
				} else {
					baB.setState(ButtonAnswer.AnswerState.Wrong);
					mGame.mAudioManager.wrong_play();
					if (baA.answerId.equals(question.answer) == true) {
						baA.setState(ButtonAnswer.AnswerState.Right);
					}
					if (baC.answerId.equals(question.answer) == true) {
						baC.setState(ButtonAnswer.AnswerState.Right);
					}
					if (baD.answerId.equals(question.answer) == true) {
						baD.setState(ButtonAnswer.AnswerState.Right);
					}
					f_lose();
				}
			}
		});
		baC.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				baC.setState(ButtonAnswer.AnswerState.Selected);
				baA.setTouchable(Touchable.disabled);
				baB.setTouchable(Touchable.disabled);
				baC.setTouchable(Touchable.disabled);
				baD.setTouchable(Touchable.disabled);
				mGame.mAudioManager.demthoigian_stop();
				// Same flow as button A, applied to C.
				if (baC.answerId.equals(question.answer) == true) {
					baC.setState(ButtonAnswer.AnswerState.Right);
					answers[index] = baC.answerId;
					if (mGame.mOSType == MyOSType.ANDROID) {
						mGame.mLeaderboard.F_UnlockAchievement(level);
					}
					f_next_level();
				} else {
					baC.setState(ButtonAnswer.AnswerState.Wrong);
					mGame.mAudioManager.wrong_play();
					if (baB.answerId.equals(question.answer) == true) {
						baB.setState(ButtonAnswer.AnswerState.Right);
					}
					if (baA.answerId.equals(question.answer) == true) {
						baA.setState(ButtonAnswer.AnswerState.Right);
					}
					if (baD.answerId.equals(question.answer) == true) {
						baD.setState(ButtonAnswer.AnswerState.Right);
					}
					f_lose();
				}
			}
		});
		baD.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				baD.setState(ButtonAnswer.AnswerState.Selected);
				baA.setTouchable(Touchable.disabled);
				baB.setTouchable(Touchable.disabled);
				baC.setTouchable(Touchable.disabled);
				baD.setTouchable(Touchable.disabled);
				mGame.mAudioManager.demthoigian_stop();
				// Same flow as button A, applied to D.
				if (baD.answerId.equals(question.answer) == true) {
					baD.setState(ButtonAnswer.AnswerState.Right);
					answers[index] = baD.answerId;
					if (mGame.mOSType == MyOSType.ANDROID) {
						mGame.mLeaderboard.F_UnlockAchievement(level);
					}
					f_next_level();
				} else {
					baD.setState(ButtonAnswer.AnswerState.Wrong);
					mGame.mAudioManager.wrong_play();
					if (baB.answerId.equals(question.answer) == true) {
						baB.setState(ButtonAnswer.AnswerState.Right);
					}
					if (baC.answerId.equals(question.answer) == true) {
						baC.setState(ButtonAnswer.AnswerState.Right);
					}
					if (baA.answerId.equals(question.answer) == true) {
						baA.setState(ButtonAnswer.AnswerState.Right);
					}
					f_lose();
				}
			}
		});

		// loading
		GroupLoading gl = new GroupLoading(mGame.mAssetManager, false);
		lloading = new Label("Loading...", lsVI32);
		lloading.setWidth(groupbody.getWidth());
		lloading.setEllipsis(true);
		lloading.setAlignment(Align.center);
		groupLoading = new Group();
		// Leaves room for the spinner, the status label beneath it and a 15-unit gap.
		groupLoading.setSize(gl.getWidth(), gl.getHeight() + lloading.getHeight() + 15);
		groupLoading.setTransform(true);
		groupLoading.setTouchable(Touchable.disabled);
		// The origin is the spinner's centre, so scaling by mScale keeps the spinner in place
		// while the label moves with it.
		groupLoading.setOrigin(groupLoading.getWidth() / 2, groupLoading.getHeight() - gl.getHeight() / 2);
		groupLoading.setScale(mGame.mScale);
		// The group's top edge is at y=480 in groupbody, so it hangs below the vertical middle of
		// the design area.
		groupLoading.setPosition(groupbody.getWidth() / 2 - groupLoading.getWidth() / 2, 480 - groupLoading.getHeight());
		gl.setPositionCenter(groupLoading.getWidth() / 2, groupLoading.getHeight() - gl.getHeight() / 2);
		lloading.setPosition(groupLoading.getWidth() / 2 - lloading.getWidth() / 2, 0);
		groupLoading.addActor(gl);
		groupLoading.addActor(lloading);
		// add dialog
		groupDialog = new GroupDialog(this);
		groupHelpGoiDien = new GroupHelpGoiDien(this);
		groupHelpKhanGia = new GroupHelpKhanGia(this);
	}

	public void f_loadquestions() {
		// Clears any previous question so only the loading indicator shows while waiting,
		// including on retry from f_loadfail.
		f_hide_question_answer();
		f_showloading("Đang lấy dữ liệu...");
		MyServerConnect msc = new MyServerConnect();
		// The device id is sent when a leaderboard exists, and an empty string otherwise.
		msc.getQuestion(new Net.HttpResponseListener() {
			@Override
			public void handleHttpResponse(Net.HttpResponse httpResponse) {
				// A null response or any status other than 200 is treated the same as a network
				// failure, leading to the retry dialog.
				if (httpResponse != null && httpResponse.getStatus().getStatusCode() == HttpStatus.SC_OK) {
					// The body is read here on the network thread. Only parsing and UI work are
					// posted to the render thread.
					final String strResult = httpResponse.getResultAsString();
					Gdx.app.postRunnable(new Runnable() {
						@Override
						public void run() {
							f_loaded(strResult);
						}
					});
				} else {
					failed(null);
				}
			}

			/**
			 * The answer comes on a network thread, so the screen is changed on the render thread.
			 */
			@Override
			public void failed(Throwable t) {
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						f_loadfail();
					}
				});
			}

			@Override
			public void cancelled() {
				// A cancelled request also ends in the retry dialog.
				failed(null);
			}
		}, mGame.mLeaderboard != null ? mGame.mLeaderboard.F_GetDeviceID() : "");
	}

	public void f_loaded(String strResult) {
		try {
			Json json = new Json();
			resultGetQuestion = json.fromJson(ResultGetQuestion.class, strResult);
			// Exactly 16 questions are required: 15 for the levels plus the spare used by the swap
			// help. Any other count, or a missing list, goes to f_loadfail.
			if (resultGetQuestion != null && resultGetQuestion.questions != null && resultGetQuestion.questions.size == 16) {
				level = 1;
				groupDialog.fshowdialog(GroupDialog.GroupDialogType.Ready, new MyListenner() {
					@Override
					public void f_yes() {
						// Unchecking and enabling every help button happens only on this
						// confirmation, so they remain locked while the dialog is open.
						mib5050.setChecked(false);
						mibkhangia.setChecked(false);
						mibgoidien.setChecked(false);
						mibdoicauhoi.setChecked(false);
						mibdungcuocchoi.setChecked(false);
						mib5050.setTouchable(Touchable.enabled);
						mibkhangia.setTouchable(Touchable.enabled);
						mibdungcuocchoi.setTouchable(Touchable.enabled);
						mibdoicauhoi.setTouchable(Touchable.enabled);
						mibgoidien.setTouchable(Touchable.enabled);

						mGame.mAudioManager.level_play(level);
						f_show_question(0);
					}

					@Override
					public void f_no() {
						mGame.setScreen(new ScreenMenu(mGame));
					}
				});

				// The loading indicator is removed as soon as the dialog appears, not when the
				// player answers it.
				f_hideloading();
			} else {
				f_loadfail();
			}
		} catch (Exception e) {
			Gdx.app.error("error in f_loaded", e.getMessage());
			f_loadfail();
		}
	}

	public void f_next_level() {
		mGame.mAudioManager.right_play();
		// The 2-second delay runs as an action on groupbody, so the Right state stays visible
		// before the next question replaces it.
		groupbody.addAction(Actions.delay(2, Actions.run(new Runnable() {
			@Override
			public void run() {
				// A correct answer at level 15 goes to the else branch and wins. Below that, the
				// level is raised first and then question level-1 is shown.
				if (level < 15) {
					level++;
					mGame.mAudioManager.level_play(level);
					f_show_question(level - 1);
					// The score is the prize for the levels already cleared. For example, a
					// correct answer at level 5 raises level to 6, sets 1,000,000 and shows
					// question index 5.
					switch (level) {
					case 1:
						score = 0;
						lscore.setText("0");
						break;
					case 2:
						score = 100000;
						lscore.setText("100.000");
						break;
					case 3:
						score = 200000;
						lscore.setText("200.000");
						break;
					case 4:
						score = 300000;
						lscore.setText("300.000");
						break;
					case 5:
						score = 500000;
						lscore.setText("500.000");
						break;
					case 6:
						score = 1000000;
						lscore.setText("1.000.000");
						break;
					case 7:
						score = 2000000;
						lscore.setText("2.000.000");
						break;
					case 8:
						score = 3000000;
						lscore.setText("3.000.000");
						break;
					case 9:
						score = 6000000;
						lscore.setText("6.000.000");
						break;
					case 10:
						score = 9000000;
						lscore.setText("9.000.000");
						break;
					case 11:
						score = 15000000;
						lscore.setText("15.000.000");
						break;
					case 12:
						score = 25000000;
						lscore.setText("25.000.000");
						break;
					case 13:
						score = 35000000;
						lscore.setText("35.000.000");
						break;
					case 14:
						score = 50000000;
						lscore.setText("50.000.000");
						break;
					case 15:
						score = 80000000;
						lscore.setText("80.000.000");
						break;
					}
				} else {
					// Clearing level 15 gives the top prize without raising level, so f_win sees
					// level 15.
					score = 150000000;
					lscore.setText("150.000.000");
					f_win();
				}
			}
		})));
	}

	public void f_show_question(int index) {
		// Indexes of 16 or more are ignored, leaving the current screen unchanged.
		if (index < 16) {
			this.index = index;
			// Restarting the timestamp and isPlayTime resets render's countdown and lets its sound
			// start again at 11 seconds.
			timestart = System.currentTimeMillis();
			isPlayTime = false;
			mGame.mAudioManager.demthoigian_stop();
			// Removing the buttons first clears any that the 50:50 help left removed, and
			// f_show_question_answer adds all four back.
			baA.remove();
			baB.remove();
			baC.remove();
			baD.remove();
			baA.setState(ButtonAnswer.AnswerState.Normal);
			baB.setState(ButtonAnswer.AnswerState.Normal);
			baC.setState(ButtonAnswer.AnswerState.Normal);
			baD.setState(ButtonAnswer.AnswerState.Normal);
			lquestionnumber.setText("CÂU " + String.valueOf(level));
			question = resultGetQuestion.questions.get(index);
			lquestion.setText(question.detail);
			Array<String> array = new Array<String>();
			array.addAll("A", "B", "C", "D");
			// Letters are drawn without replacement, so each button gets a different option. For
			// example, draws of C, A, D leave B for the last button. The last button takes the
			// only remaining letter with removeIndex(0).
			String aa = array.removeIndex(MathUtils.random(array.size - 1));
			if (aa.equals("A")) {
				baA.setText("A", question.a);
			} else if (aa.equals("B")) {
				baA.setText("B", question.b);
			} else if (aa.equals("C")) {
				baA.setText("C", question.c);
			} else {
				baA.setText("D", question.d);
			}
			aa = array.removeIndex(MathUtils.random(array.size - 1));
			if (aa.equals("A")) {
				baB.setText("A", question.a);
			} else if (aa.equals("B")) {
				baB.setText("B", question.b);
			} else if (aa.equals("C")) {
				baB.setText("C", question.c);
			} else {
				baB.setText("D", question.d);
			}
			aa = array.removeIndex(MathUtils.random(array.size - 1));
			if (aa.equals("A")) {
				baC.setText("A", question.a);
			} else if (aa.equals("B")) {
				baC.setText("B", question.b);
			} else if (aa.equals("C")) {
				baC.setText("C", question.c);
			} else {
				baC.setText("D", question.d);
			}
			aa = array.removeIndex(0);
			if (aa.equals("A")) {
				baD.setText("A", question.a);
			} else if (aa.equals("B")) {
				baD.setText("B", question.b);
			} else if (aa.equals("C")) {
				baD.setText("C", question.c);
			} else {
				baD.setText("D", question.d);
			}
			// show question
			f_show_question_answer();
			mGame.mGameState = GameState.isPlay;
		}
	}

	public void f_loadfail() {
		f_hideloading();
		groupDialog.fshowdialog(GroupDialog.GroupDialogType.TryAgain, new MyListenner() {
			@Override
			public void f_yes() {
				// Retrying runs the whole fetch again, including the loading indicator.
				f_loadquestions();
			}

			@Override
			public void f_no() {
				mGame.setScreen(new ScreenMenu(mGame));
			}
		});
	}

	public void f_showloading(String text) {
		// Each part is checked before use, so calling this before F_InitScreen has created the
		// views just does nothing.
		if (lloading != null) {
			lloading.setText(text);
		}
		if (groupLoading != null && groupbody != null) {
			// addActor puts the indicator on top of groupbody's existing children.
			groupbody.addActor(groupLoading);
		}
	}

	public void f_hideloading() {
		if (lloading != null) {
			lloading.setText("");
		}
		if (groupLoading != null) {
			groupLoading.remove();
		}
	}

	public void f_show_question_answer() {
		if (lquestionnumber != null) {
			groupbody.addActor(lquestionnumber);
		}
		if (lquestion != null) {
			groupbody.addActor(lquestion);
		}
		if (baA != null) {
			groupbody.addActor(baA);
		}
		if (baB != null) {
			groupbody.addActor(baB);
		}
		if (baC != null) {
			groupbody.addActor(baC);
		}
		if (baD != null) {
			groupbody.addActor(baD);
		}
		// Enabling all four buttons reopens the question for answers, the help checks and the
		// timer.
		baA.setTouchable(Touchable.enabled);
		baC.setTouchable(Touchable.enabled);
		baB.setTouchable(Touchable.enabled);
		baD.setTouchable(Touchable.enabled);
	}

	public void f_hide_question_answer() {
		if (lquestionnumber != null) {
			lquestionnumber.remove();
		}
		if (lquestion != null) {
			lquestion.remove();
		}
		if (baA != null) {
			baA.remove();
		}
		if (baB != null) {
			baB.remove();
		}
		if (baC != null) {
			baC.remove();
		}
		if (baD != null) {
			baD.remove();
		}
	}

	public void f_win() {
		// f_win is only reached with level 15 from f_next_level, so 15 is stored as the best
		// level.
		mGame.mGameOption.setBestLevel(level);
		groupDialog.fshowdialogend("Chúc mừng triệu phú với số tiền: 150.000.000");
		if (mGame.mOSType == MyOSType.ANDROID) {
			mGame.mLeaderboard.F_SubmitScore(150000000);
			mGame.mLeaderboard.F_UnlockAchievement(15);
		}

		String strqids = "";
		String stras = "";
		boolean had = false;
		// Builds two ';'-joined lists in index order from the non-null slots. For example, if only
		// slots 0 and 1 hold "B" and "D", stras is "B;D" and strqids holds those two questions'
		// qids. A correctly answered swap question adds slot 15.
		for (int i = 0; i < answers.length; i++) {
			if (answers[i] != null) {
				if (had == true) {
					strqids = strqids + ";" + resultGetQuestion.questions.get(i).qid;
					stras = stras + ";" + answers[i];
				} else {
					had = true;
					strqids = strqids + resultGetQuestion.questions.get(i).qid;
					stras = stras + answers[i];
				}
			}
		}
		MyServerConnect msc = new MyServerConnect();
		// A win keeps level at 15, and all 15 levels are cleared.
		msc.commitAnswer(mGame.mLeaderboard != null ? mGame.mLeaderboard.F_GetDeviceID() : "", level, strqids, stras);
	}

	public void f_lose() {
		// level-1 is the number of levels cleared, because the current level was not answered
		// correctly.
		mGame.mGameOption.setBestLevel(level - 1);
		// The end dialog waits 2 seconds so the Wrong and Right states stay visible. The score
		// submit and answer commit below run at once.
		groupbody.addAction(Actions.delay(2, Actions.run(new Runnable() {
			@Override
			public void run() {
				String text = "";
				// The text shows the prize for levels cleared, matching score. For example, losing
				// at level 6 shows 1,000,000. Levels outside 1..15 fall to the default message.
				switch (level) {
				case 1:
					text = "Bạn có 0vnđ";
					break;
				case 2:
					text = "Bạn có 100.000";
					break;
				case 3:
					text = "Bạn có 200.000";
					break;
				case 4:
					text = "Bạn có 300.000";
					break;
				case 5:
					text = "Bạn có 500.000";
					break;
				case 6:
					text = "Xin chúc mừng. Bạn có 1.000.000";
					break;
				case 7:
					text = "Xin chúc mừng. Bạn có 2.000.000";
					break;
				case 8:
					text = "Xin chúc mừng. Bạn có 3.000.000";
					break;
				case 9:
					text = "Xin chúc mừng. Bạn có 6.000.000";
					break;
				case 10:
					text = "Xin chúc mừng. Bạn có 9.000.000";
					break;
				case 11:
					text = "Xin chúc mừng. Bạn có 15.000.000";
					break;
				case 12:
					text = "Xin chúc mừng. Bạn có 25.000.000";
					break;
				case 13:
					text = "Xin chúc mừng. Bạn có 35.000.000";
					break;
				case 14:
					text = "Xin chúc mừng. Bạn có 50.000.000";
					break;
				case 15:
					text = "Xin chúc mừng. Bạn có 80.000.000";
					break;
				default:
					text = "Chơi tiếp để thay đổi vận may!";
					break;
				}
				groupDialog.fshowdialogend(text);
			}
		})));
		if (mGame.mOSType == MyOSType.ANDROID) {
			mGame.mLeaderboard.F_SubmitScore(score);
		}

		String strqids = "";
		String stras = "";
		boolean had = false;
		for (int i = 0; i < answers.length; i++) {
			if (answers[i] != null) {
				if (had == true) {
					strqids = strqids + ";" + resultGetQuestion.questions.get(i).qid;
					stras = stras + ";" + answers[i];
				} else {
					had = true;
					strqids = strqids + resultGetQuestion.questions.get(i).qid;
					stras = stras + answers[i];
				}
			}
		}
		MyServerConnect msc = new MyServerConnect();
		// Commits only the correctly answered questions, with the count of levels cleared.
		msc.commitAnswer(mGame.mLeaderboard != null ? mGame.mLeaderboard.F_GetDeviceID() : "", level - 1, strqids, stras);
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		// The countdown runs only while a question is open. Answering, timing out or a hidden
		// question disables baA and stops it.
		if (baA != null && baA.isTouchable() == true) {
			// Whole seconds left, using integer division. For example, 9500 ms elapsed gives 20-9
			// = 11, which starts the countdown sound once.
			long timecount = 20 - (System.currentTimeMillis() - timestart) / 1000;
			if (timecount <= 0) {
				// Locking the buttons first stops this branch from running again on the next
				// frame, so f_lose is called once.
				baA.setTouchable(Touchable.disabled);
				baB.setTouchable(Touchable.disabled);
				baC.setTouchable(Touchable.disabled);
				baD.setTouchable(Touchable.disabled);
				// Clamped so the label never shows a negative time.
				timecount = 0;
				mGame.mAudioManager.hetgio_play();
				f_lose();
			} else if (isPlayTime == false && timecount == 11) {
				isPlayTime = true;
				mGame.mAudioManager.demthoigian_play();
			}
			ltime.setText("00:" + String.valueOf(timecount));
		}
	}

	/**
	 * Gives the prize for clearing a level. Level n returns the amount f_next_level assigns when
	 * moving to level n+1, for example 5 gives "1.000.000". Any value outside 1..15 gives "0".
	 */
	public static String fleveltostring(int levelNumber) {
		switch (levelNumber) {
		case 1:
			return "100.000";
		case 2:
			return "200.000";
		case 3:
			return "300.000";
		case 4:
			return "500.000";
		case 5:
			return "1.000.000";
		case 6:
			return "2.000.000";
		case 7:
			return "3.000.000";
		case 8:
			return "6.000.000";
		case 9:
			return "9.000.000";
		case 10:
			return "15.000.000";
		case 11:
			return "25.000.000";
		case 12:
			return "35.000.000";
		case 13:
			return "50.000.000";
		case 14:
			return "80.000.000";
		case 15:
			return "150.000.000";
		default:
			return "0";
		}
	}

	@Override
	public void F_FinishShowAnimation() {
		// Loading starts only after the screen's show animation has finished.
		f_loadquestions();
	}

	@Override
	public void F_DisposeScreen() {
		// Stops the countdown sound so it does not keep playing after the screen is left
		// mid-question.
		mGame.mAudioManager.demthoigian_stop();
	}
}
