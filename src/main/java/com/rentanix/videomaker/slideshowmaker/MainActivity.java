/*
 * Edits one photo, taken from Constant.image, as a stack of views: a downscaled copy in
 * placeHolderImageView, a draggable text overlay (img holding etText), a draggable sticker overlay
 * (imgSticker holding imgStickerMain) and a frame image (FramesImg) stretched over the photo. A
 * bottom menu opens one of four panels (filters, text, stickers, frames) by swapping view
 * visibility, and each panel's buttons get their click listeners when that panel is opened. Filter
 * thumbnails are built by ThumbnailsManager in a Runnable posted from onCreate, and a tapped
 * thumbnail calls back into onThumbnailClick. onCreate must set width and height before
 * initUIWidgets and bindDataToAdapter, because both scale the photo to that size. Pressing back
 * with no panel open captures rootLayout as a bitmap, stores it in Constant.hashMapImages under
 * Constant.position and starts Home.
 */
package com.rentanix.videomaker.slideshowmaker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zomato.photofilters.SampleFilters;
import com.zomato.photofilters.imageprocessors.Filter;

import java.util.List;

public class MainActivity extends AppCompatActivity implements ThumbnailCallback {

    /**
     * The Thumb list View.
     */
    private RecyclerView thumbListView;
    /**
     * The Place holder imageview.
     */
    private ImageView placeHolderImageView;
    /**
     * The Menu rl.
     */
    LinearLayout menuRL;
    /**
     * The Filter rl.
     */
    RelativeLayout filterRl;
    /**
     * The Text rl.
     */
    RelativeLayout textRl;
    /**
     * The Sticker rl.
     */
    RelativeLayout stickerRl;
    /**
     * The Frame rl.
     */
    RelativeLayout frameRl;
    /**
     * The Filters.
     */
    private ImageView Filters;
    /**
     * The Texts.
     */
    private ImageView Texts;
    /**
     * The Sticker.
     */
    private ImageView Sticker;
    /**
     * The Frame.
     */
    ImageView Frame;
    /**
     * The Img.
     */
    private RelativeLayout img;
    /**
     * The Img sticker.
     */
    private RelativeLayout imgSticker;
    /**
     * The Etext view
     */
    EditText etText;
    /**
     * The Txt tick.
     */
    ImageView txtTick;
    /**
     * The Txt cross.
     */
    ImageView txtCross;
    /**
     * The Drag img.
     */
    ImageView dragImg;
    /**
     * The Drag img sticker.
     */
    ImageView dragImgSticker;
    /**
     * The Style 1.
     */
    TextView style1, /**
     * The Style 2.
     */
    style2, /**
     * The Style 3.
     */
    style3, /**
     * The Style 4.
     */
    style4, /**
     * The Style 5.
     */
    style5, /**
     * The Style 6.
     */
    style6, /**
     * The Style 7.
     */
    style7, /**
     * The Style 8.
     */
    style8, /**
     * The Style 9.
     */
    style9, /**
     * The Style 10.
     */
    style10;

    /**
     * The Size 1.
     */
    TextView size1, /**
     * The Size 2.
     */
    size2, /**
     * The Size 3.
     */
    size3, /**
     * The Size 4.
     */
    size4, /**
     * The Size 5.
     */
    size5, /**
     * The Size 6.
     */
    size6, /**
     * The Size 7.
     */
    size7, /**
     * The Size 8.
     */
    size8, /**
     * The Size 9.
     */
    size9, /**
     * The Size 10.
     */
    size10;

    /**
     * The Color 1.
     */
    LinearLayout color1, /**
     * The Color 2.
     */
    color2, /**
     * The Color 3.
     */
    color3, /**
     * The Color 4.
     */
    color4, /**
     * The Color 5.
     */
    color5, /**
     * The Color 6.
     */
    color6, /**
     * The Color 7.
     */
    color7, /**
     * The Color 8.
     */
    color8, /**
     * The Color 9.
     */
    color9, /**
     * The Color 10.
     */
    color10;


    /**
     * The Sticker 1.
     */
    ImageView sticker1, /**
     * The Sticker 2.
     */
    sticker2, /**
     * The Sticker 3.
     */
    sticker3, /**
     * The Sticker 4.
     */
    sticker4, /**
     * The Sticker 5.
     */
    sticker5, /**
     * The Sticker 6.
     */
    sticker6, /**
     * The Sticker 7.
     */
    sticker7, /**
     * The Sticker 8.
     */
    sticker8, /**
     * The Sticker 9.
     */
    sticker9, /**
     * The Sticker 10.
     */
    sticker10, /**
     * The Sticker 11.
     */
    sticker11, /**
     * The Sticker 12.
     */
    sticker12, /**
     * The Sticker 13.
     */
    sticker13, /**
     * The Sticker 14.
     */
    sticker14, /**
     * The Sticker 15.
     */
    sticker15, /**
     * The Sticker 16.
     */
    sticker16, /**
     * The Sticker 17.
     */
    sticker17, /**
     * The Sticker 18.
     */
    sticker18;
    /**
     * The Sticker tick.
     */
    ImageView stickerTick;
    /**
     * The Sticker cross.
     */
    ImageView stickerCross;
    /**
     * The Frame 0.
     */
    ImageView frame0, /**
     * The Frame 1.
     */
    frame1, /**
     * The Frame 2.
     */
    frame2, /**
     * The Frame 3.
     */
    frame3, /**
     * The Frame 4.
     */
    frame4, /**
     * The Frame 5.
     */
    frame5, /**
     * The Frame 6.
     */
    frame6, /**
     * The Frame 7.
     */
    frame7, /**
     * The Frame 8.
     */
    frame8;

    /**
     * The Seekbar sticker size.
     */
    SeekBar seekbarStickerSize;
    /**
     * The Frames img.
     */
    ImageView FramesImg, /**
     * The Img sticker main.
     */
    imgStickerMain;
    /**
     * The Height.
     */
    int height, /**
     * The Width.
     */
    width;

    /**
     * The photo being edited.
     */
    Bitmap imgBitmap;
    /**
     * Root of the editing area: its drawing cache becomes the saved result in onBackPressed, and
     * ChoiceTouchListener invalidates it after each touch event.
     */
    private ViewGroup rootLayout;

    /**
     * Horizontal distance between the finger's raw screen X and the dragged view's left margin,
     * recorded on ACTION_DOWN. It is a field of the activity, so both ChoiceTouchListener
     * instances share it and the last ACTION_DOWN on either overlay sets it.
     */
    private int _xDelta;
    /**
     * Vertical counterpart of _xDelta, measured against the top margin and shared in the same way.
     */
    private int _yDelta;

    static {
        // Runs once when the class is initialised, before any instance exists, so the native
        // library is loaded before any filter in this class runs.
        System.loadLibrary("NativeImageProcessor");
    }

    /**
     * Holds this activity so that the Runnable in bindDataToAdapter can hand it to
     * ThumbnailsAdapter as the ThumbnailCallback.
     */
    private Activity activity;

    /**
     * Order matters here: the layout is inflated before any findViewById, and width and height are
     * derived from the photo before initUIWidgets and bindDataToAdapter scale it. Constant.image
     * has to be set before this activity starts, because a null bitmap makes the first getHeight
     * call throw.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activity = this;

        // Keeps the reference held in Constant.image, so every later scale and filter starts from
        // this same source bitmap.
        imgBitmap = Constant.image;



        // The display size depends on the bitmap height. Above 2000 px both sides are divided by
        // 3; from 1000 to 2000 they are halved; from 700 up to just under 1000, 250 px is
        // subtracted from each side (a photo at most 250 px wide keeps its width); below 700 the
        // full size is kept. Height 1000 hits the halving branch because that test comes first.
        // Examples: 1200x1800 becomes 600x900, 1600x2400 becomes 533x800, and 600x800 becomes
        // 350x550.
        if (imgBitmap.getHeight()>1500 && imgBitmap.getHeight()<=2000) {
            width=imgBitmap.getWidth()/2;
            height=imgBitmap.getHeight()/2;

        } else if(imgBitmap.getHeight()>2000) {

            width=imgBitmap.getWidth()/3;
            height=imgBitmap.getHeight()/3;

        }else if (imgBitmap.getHeight()<=1500 && imgBitmap.getHeight()>=1000) {

            width=imgBitmap.getWidth()/2;
            height=imgBitmap.getHeight()/2;
        }    else if (imgBitmap.getHeight()<=1000 && imgBitmap.getHeight()>=700) {

            width=imgBitmap.getWidth()>250 ? imgBitmap.getWidth()-250 : imgBitmap.getWidth();
            height=imgBitmap.getHeight()-250;

        } else {
            width=imgBitmap.getWidth();
            height=imgBitmap.getHeight();


        }


        // The two overlays are looked up under rootLayout, so they are part of the view tree that
        // is captured on exit.
        rootLayout = (ViewGroup) findViewById(R.id.view_root);
        img = (RelativeLayout) rootLayout.findViewById(R.id.imageView);
        imgSticker = (RelativeLayout) rootLayout.findViewById(R.id.imageViewSticker);
        FramesImg = (ImageView) findViewById(R.id.FramesImg);
        // The sticker overlay and the text overlay each get their own listener instance, but both
        // listeners write the same _xDelta and _yDelta fields.
        imgSticker.setOnTouchListener(new ChoiceTouchListener());

        dragImg = (ImageView) findViewById(R.id.dragImg);
        dragImgSticker = (ImageView) findViewById(R.id.dragImgSticker);
        etText = (EditText) findViewById(R.id.imageView1);
        imgStickerMain = (ImageView) findViewById(R.id.imageView1Sticker);
        img.setOnTouchListener(new ChoiceTouchListener());


        menuRL = (LinearLayout) findViewById(R.id.menuRL);
        filterRl = (RelativeLayout) findViewById(R.id.filterRl);
        textRl = (RelativeLayout) findViewById(R.id.textRl);
        stickerRl = (RelativeLayout) findViewById(R.id.stickerRl);
        frameRl = (RelativeLayout) findViewById(R.id.frameRl);
        Filters = (ImageView) findViewById(R.id.Filters);
        Texts = (ImageView) findViewById(R.id.Texts);
        Sticker = (ImageView) findViewById(R.id.Sticker);
        Frame = (ImageView) findViewById(R.id.Frame);


        // Opening the frame panel shows FramesImg straight away, with whatever drawable it already
        // holds, and then binds the frame choices.
        Frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuRL.setVisibility(View.GONE);
                textRl.setVisibility(View.GONE);
                stickerRl.setVisibility(View.GONE);
                filterRl.setVisibility(View.GONE);
                frameRl.setVisibility(View.VISIBLE);
                FramesImg.setVisibility(View.VISIBLE);

                // Called on every open of the panel; each call looks the nine thumbnails up again
                // and replaces their click listeners.
                changeFrame();

            }
        });


        // Opens the filter strip. The thumbnails in it are already filled by the Runnable from
        // bindDataToAdapter, so nothing is built here.
        Filters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuRL.setVisibility(View.GONE);
                textRl.setVisibility(View.GONE);
                stickerRl.setVisibility(View.GONE);
                filterRl.setVisibility(View.VISIBLE);


            }
        });


        // Opening the text panel shows both the text overlay and its drag handle. On every open,
        // the style, size and colour buttons are bound again, and textStyles reloads all ten
        // typefaces from assets each time.
        Texts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dragImg.setVisibility(View.VISIBLE);
                menuRL.setVisibility(View.GONE);
                stickerRl.setVisibility(View.GONE);
                textRl.setVisibility(View.VISIBLE);
                filterRl.setVisibility(View.GONE);
                img.setVisibility(View.VISIBLE);


                // Looked up on each open of the panel, before textStyles runs, so the listener set
                // below always goes to the current view.
                txtTick = (ImageView) findViewById(R.id.txtTick);

                textStyles();
                textSize();
                textColor();


                txtCross = (ImageView) findViewById(R.id.txtCross);

                // Tick accepts the text: only the drag handle is hidden, and the overlay with its
                // text stays on the photo and goes into the capture.
                txtTick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dragImg.setVisibility(View.GONE);
                        menuRL.setVisibility(View.VISIBLE);
                        textRl.setVisibility(View.GONE);
                        filterRl.setVisibility(View.GONE);
                        stickerRl.setVisibility(View.GONE);

                    }
                });


                // Cross hides the whole text overlay. etText keeps its content, so opening the
                // panel again shows the previous text.
                txtCross.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        img.setVisibility(View.GONE);
                        menuRL.setVisibility(View.VISIBLE);
                        textRl.setVisibility(View.GONE);
                        filterRl.setVisibility(View.GONE);
                        stickerRl.setVisibility(View.GONE);

                    }
                });


            }
        });


        // Opening the sticker panel shows the sticker overlay and its drag handle, then binds the
        // eighteen sticker choices and the size bar.
        Sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuRL.setVisibility(View.GONE);
                textRl.setVisibility(View.GONE);
                filterRl.setVisibility(View.GONE);
                stickerRl.setVisibility(View.VISIBLE);
                imgSticker.setVisibility(View.VISIBLE);
                dragImgSticker.setVisibility(View.VISIBLE);


                changeSticker();


                // The size listener is set again on each open of the panel; the new listener
                // replaces the earlier one.
                seekbarStickerSize = (SeekBar) findViewById(R.id.seekbarStickerSize);
                seekbarStickerSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // The sticker becomes a square of side progress * 3 px; for example,
                        // progress 50 gives 150x150 and progress 0 gives 0x0. Fresh LayoutParams
                        // carry no margins or layout rules, so any the layout file gave
                        // imgStickerMain are dropped. The drag position is kept, because dragging
                        // moves the parent imgSticker. The fromUser flag is ignored.
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(progress * 3, progress * 3);
                        imgStickerMain.setLayoutParams(params);

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });


                stickerTick = (ImageView) findViewById(R.id.StickerTick);
                stickerCross = (ImageView) findViewById(R.id.StickerCross);

                // Tick keeps the sticker in place and hides only the drag handle.
                stickerTick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dragImgSticker.setVisibility(View.GONE);
                        menuRL.setVisibility(View.VISIBLE);
                        textRl.setVisibility(View.GONE);
                        filterRl.setVisibility(View.GONE);
                        stickerRl.setVisibility(View.GONE);

                    }
                });


                // Cross hides the sticker overlay; the chosen drawable and size stay set for the
                // next open.
                stickerCross.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        imgSticker.setVisibility(View.GONE);
                        menuRL.setVisibility(View.VISIBLE);
                        textRl.setVisibility(View.GONE);
                        filterRl.setVisibility(View.GONE);
                        stickerRl.setVisibility(View.GONE);

                    }
                });


            }
        });

        // initUIWidgets assigns thumbListView and gives it a layout manager. The Runnable posted
        // by bindDataToAdapter runs after onCreate returns and then sets the adapter on that list.
        initUIWidgets();
        bindDataToAdapter();
    }

    /**
     * Binds the nine frame thumbnails. frame0 removes the frame, and frameN for N from 1 to 8
     * shows one drawable: frame1 shows fr, and frame2 to frame8 show frame1 to frame7, one index
     * lower than the view's own number.
     */
    private void changeFrame() {

        frame0 = (ImageView) findViewById(R.id.frame0);
        frame0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding the overlay is the only change here; FramesImg keeps its last drawable,
                // so opening the panel again makes that frame visible once more.
                FramesImg.setVisibility(View.GONE);

            }
        });

        frame1 = (ImageView) findViewById(R.id.frame1);
        frame1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FramesImg.setVisibility(View.VISIBLE);
                FramesImg.setImageResource(R.drawable.fr);
                // FIT_XY stretches the frame to exactly the bounds of FramesImg, whatever the
                // drawable's aspect ratio, so the frame edges line up with the overlay's edges.
                FramesImg.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        });


        frame2 = (ImageView) findViewById(R.id.frame2);
        frame2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FramesImg.setVisibility(View.VISIBLE);
                FramesImg.setImageResource(R.drawable.frame1);
                FramesImg.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        });

        frame3 = (ImageView) findViewById(R.id.frame3);
        frame3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FramesImg.setVisibility(View.VISIBLE);
                FramesImg.setImageResource(R.drawable.frame2);
                FramesImg.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        });


        frame4 = (ImageView) findViewById(R.id.frame4);
        frame4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FramesImg.setVisibility(View.VISIBLE);
                FramesImg.setImageResource(R.drawable.frame3);
                FramesImg.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        });


        frame5 = (ImageView) findViewById(R.id.frame5);

        frame5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FramesImg.setVisibility(View.VISIBLE);
                FramesImg.setImageResource(R.drawable.frame4);
                FramesImg.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        });


        frame6 = (ImageView) findViewById(R.id.frame6);
        frame6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FramesImg.setVisibility(View.VISIBLE);
                FramesImg.setImageResource(R.drawable.frame5);
                FramesImg.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        });


        frame7 = (ImageView) findViewById(R.id.frame7);
        frame7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FramesImg.setVisibility(View.VISIBLE);
                FramesImg.setImageResource(R.drawable.frame6);
                FramesImg.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        });


        frame8 = (ImageView) findViewById(R.id.frame8);
        frame8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FramesImg.setVisibility(View.VISIBLE);
                FramesImg.setImageResource(R.drawable.frame7);
                FramesImg.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        });


    }

    /**
     * Binds eighteen sticker thumbnails, each setting one fixed drawable on imgStickerMain.
     * Changing the drawable leaves the view's size as the seek bar or the layout last set it.
     */
    private void changeSticker() {


        // Each thumbnail is looked up again on every call, so the listener set below replaces any
        // earlier one.
        sticker1 = (ImageView) findViewById(R.id.sticker1);
        sticker1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgStickerMain.setImageResource(R.drawable.smiling_face);
            }
        });


        sticker2 = (ImageView) findViewById(R.id.sticker2);
        sticker2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgStickerMain.setImageResource(R.drawable.tears_of_joy);
            }
        });


        sticker3 = (ImageView) findViewById(R.id.sticker3);
        sticker3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgStickerMain.setImageResource(R.drawable.tongue_out);
            }
        });


        sticker4 = (ImageView) findViewById(R.id.sticker4);
        sticker4.setOnClickListener(new View.OnClickListener() {
            @Override
                public void onClick(View view) {
                imgStickerMain.setImageResource(R.drawable.blow_kiss);
            }
        });


        sticker5 = (ImageView) findViewById(R.id.sticker5);
        sticker5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgStickerMain.setImageResource(R.drawable.sunglasses);
            }
        });


        sticker6 = (ImageView) findViewById(R.id.sticker6);
        sticker6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgStickerMain.setImageResource(R.drawable.crying_face);
            }
        });

        sticker7 = (ImageView) findViewById(R.id.sticker7);
        sticker7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgStickerMain.setImageResource(R.drawable.very_angry);
            }
        });

        sticker8 = (ImageView) findViewById(R.id.sticker8);
        sticker8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgStickerMain.setImageResource(R.drawable.clapping_hands);
            }
        });


        sticker9 = (ImageView) findViewById(R.id.sticker9);
        sticker9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgStickerMain.setImageResource(R.drawable.ok_hand_sign);
            }
        });


        sticker10 = (ImageView) findViewById(R.id.sticker10);
        sticker10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgStickerMain.setImageResource(R.drawable.thumbs_up_hand_sign);
            }
        });

        sticker11 = (ImageView) findViewById(R.id.sticker11);
        sticker11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgStickerMain.setImageResource(R.drawable.see_no_evil_monkey);
            }
        });

        sticker12 = (ImageView) findViewById(R.id.sticker12);
        sticker12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgStickerMain.setImageResource(R.drawable.speak_no_evil_monkey);
            }
        });

        sticker13 = (ImageView) findViewById(R.id.sticker13);
        sticker13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgStickerMain.setImageResource(R.drawable.rose);
            }
        });

        sticker14 = (ImageView) findViewById(R.id.sticker14);
        sticker14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgStickerMain.setImageResource(R.drawable.broken_red_heart);
            }
        });

        sticker15 = (ImageView) findViewById(R.id.sticker15);
        sticker15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgStickerMain.setImageResource(R.drawable.red_heart);
            }
        });


        sticker16 = (ImageView) findViewById(R.id.sticker16);
        sticker16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgStickerMain.setImageResource(R.drawable.shaved_ice);
            }
        });


        sticker17 = (ImageView) findViewById(R.id.sticker17);
        sticker17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgStickerMain.setImageResource(R.drawable.birthday_cake);
            }
        });

        sticker18 = (ImageView) findViewById(R.id.sticker18);
        sticker18.setOnClickListener(new View.OnClickListener() {
            @Override
                public void onClick(View view) {
                imgStickerMain.setImageResource(R.drawable.rain_drops);
            }
        });


    }

    /**
     * Binds ten swatches, each setting one fixed text colour on etText. Color.parseColor with a
     * six-digit "#rrggbb" string gives a fully opaque colour, so the text has no transparency;
     * color9 sets black and color10 sets white.
     */
    private void textColor() {

        color1 = (LinearLayout) findViewById(R.id.color1);
        color1.setOnClickListener(new View.OnClickListener() {
            @Override
                    public void onClick(View view) {

                etText.setTextColor(Color.parseColor("#ff0000"));

            }
        });

        color2 = (LinearLayout) findViewById(R.id.color2);
        color2.setOnClickListener(new View.OnClickListener() {
            @Override
                    public void onClick(View view) {

                etText.setTextColor(Color.parseColor("#ffb700"));

            }
        });

        color3 = (LinearLayout) findViewById(R.id.color3);
        color3.setOnClickListener(new View.OnClickListener() {
            @Override
                    public void onClick(View view) {

                etText.setTextColor(Color.parseColor("#f7ff00"));

            }
        });

        color4 = (LinearLayout) findViewById(R.id.color4);
        color4.setOnClickListener(new View.OnClickListener() {
            @Override
                    public void onClick(View view) {

                etText.setTextColor(Color.parseColor("#51ff00"));

            }
        });

        color5 = (LinearLayout) findViewById(R.id.color5);
        color5.setOnClickListener(new View.OnClickListener() {
            @Override
                    public void onClick(View view) {

                etText.setTextColor(Color.parseColor("#00ffee"));

            }
        });

        color6 = (LinearLayout) findViewById(R.id.color6);
        color6.setOnClickListener(new View.OnClickListener() {
            @Override
                    public void onClick(View view) {

                etText.setTextColor(Color.parseColor("#0400ff"));

            }
        });
        color7 = (LinearLayout) findViewById(R.id.color7);
        color7.setOnClickListener(new View.OnClickListener() {
            @Override
                    public void onClick(View view) {

                etText.setTextColor(Color.parseColor("#8b00ae"));

            }
        });

        color8 = (LinearLayout) findViewById(R.id.color8);
        color8.setOnClickListener(new View.OnClickListener() {
            @Override
                    public void onClick(View view) {

                etText.setTextColor(Color.parseColor("#ff13ec"));

            }
        });

        color9 = (LinearLayout) findViewById(R.id.color9);
        color9.setOnClickListener(new View.OnClickListener() {
            @Override
                    public void onClick(View view) {

                etText.setTextColor(Color.parseColor("#000000"));

            }
        });

        color10 = (LinearLayout) findViewById(R.id.color10);
        color10.setOnClickListener(new View.OnClickListener() {
            @Override
                    public void onClick(View view) {

                etText.setTextColor(Color.parseColor("#ffffff"));

            }
        });


    }

    /**
     * Binds ten size buttons. Size button n sets 8 + 4n sp, so the range is 12 sp to 48 sp in
     * steps of 4; for example, size5 gives 8 + 20 = 28 sp.
     */
    private void textSize() {


        size1 = (TextView) findViewById(R.id.size1);
        size1.setOnClickListener(new View.OnClickListener() {
            @Override
                    public void onClick(View view) {

                // The SP unit scales with the user's system font size, so the same button can give
                // different pixel sizes on different devices.
                etText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }
        });
        size2 = (TextView) findViewById(R.id.size2);
        size2.setOnClickListener(new View.OnClickListener() {
            @Override
                    public void onClick(View view) {

                etText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
        });
        size3 = (TextView) findViewById(R.id.size3);
        size3.setOnClickListener(new View.OnClickListener() {
            @Override
                    public void onClick(View view) {

                etText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            }
        });
        size4 = (TextView) findViewById(R.id.size4);
        size4.setOnClickListener(new View.OnClickListener() {
            @Override
                    public void onClick(View view) {

                etText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            }
        });
        size5 = (TextView) findViewById(R.id.size5);
        size5.setOnClickListener(new View.OnClickListener() {
            @Override
                    public void onClick(View view) {

                etText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            }
        });
        size6 = (TextView) findViewById(R.id.size6);
        size6.setOnClickListener(new View.OnClickListener() {
            @Override
                    public void onClick(View view) {

                etText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            }
        });
        size7 = (TextView) findViewById(R.id.size7);
        size7.setOnClickListener(new View.OnClickListener() {
            @Override
                    public void onClick(View view) {

                etText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
            }
        });
        size8 = (TextView) findViewById(R.id.size8);
        size8.setOnClickListener(new View.OnClickListener() {
            @Override
                    public void onClick(View view) {

                etText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
            }
        });
        size9 = (TextView) findViewById(R.id.size9);
        size9.setOnClickListener(new View.OnClickListener() {
            @Override
                    public void onClick(View view) {

                etText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 44);
            }
        });
        size10 = (TextView) findViewById(R.id.size10);
        size10.setOnClickListener(new View.OnClickListener() {
            @Override
                    public void onClick(View view) {

                etText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
            }
        });
    }

    /**
     * For each of ten style buttons, loads a typeface from assets, previews it on the button with
     * the label "Text", and binds the button to apply that same Typeface object to etText. The
     * typeface is captured as a final local, so it is loaded once per call of this method and not
     * once per tap.
     */
    private void textStyles() {

        style1 = (TextView) findViewById(R.id.style1);
        // createFromAsset throws when the asset file is missing. Asset paths are case sensitive,
        // so each name, including the upper-case ".TTF" ones below, must match the packaged file
        // exactly.
        final Typeface tf1 = Typeface.createFromAsset(getAssets(), "style1.ttf");
        style1.setTypeface(tf1);
        style1.setText("Text");
        style1.setOnClickListener(new View.OnClickListener() {
            @Override
                    public void onClick(View view) {

                etText.setTypeface(tf1);
            }
        });


        style2 = (TextView) findViewById(R.id.style2);
        final Typeface tf2 = Typeface.createFromAsset(getAssets(), "style2.ttf");
        style2.setTypeface(tf2);
        style2.setText("Text");
        style2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                etText.setTypeface(tf2);
            }
        });


        style3 = (TextView) findViewById(R.id.style3);
        final Typeface tf3 = Typeface.createFromAsset(getAssets(), "style3.ttf");
        style3.setTypeface(tf3);
        style3.setText("Text");
        style3.setOnClickListener(new View.OnClickListener() {
            @Override
                    public void onClick(View view) {

                etText.setTypeface(tf3);
            }
        });


        style4 = (TextView) findViewById(R.id.style4);
        final Typeface tf4 = Typeface.createFromAsset(getAssets(), "style4.ttf");
        style4.setTypeface(tf4);
        style4.setText("Text");
        style4.setOnClickListener(new View.OnClickListener() {
            @Override
                    public void onClick(View view) {

                etText.setTypeface(tf4);
            }
        });


        style5 = (TextView) findViewById(R.id.style5);
        final Typeface tf5 = Typeface.createFromAsset(getAssets(), "style5.ttf");
        style5.setTypeface(tf5);
        style5.setText("Text");
        style5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                etText.setTypeface(tf5);
            }
        });

        style6 = (TextView) findViewById(R.id.style6);
        final Typeface tf6 = Typeface.createFromAsset(getAssets(), "style6.ttf");
        style6.setTypeface(tf6);
        style6.setText("Text");
        style6.setOnClickListener(new View.OnClickListener() {
            @Override
                    public void onClick(View view) {

                etText.setTypeface(tf6);
            }
        });


        style7 = (TextView) findViewById(R.id.style7);
        final Typeface tf7 = Typeface.createFromAsset(getAssets(), "style7.ttf");
        style7.setTypeface(tf7);
        style7.setText("Text");
        style7.setOnClickListener(new View.OnClickListener() {
            @Override
                    public void onClick(View view) {

                etText.setTypeface(tf7);
            }
        });


        style8 = (TextView) findViewById(R.id.style8);
        // Upper-case extension, unlike style1 to style7; the file name in assets must match it.
        final Typeface tf8 = Typeface.createFromAsset(getAssets(), "style8.TTF");
        style8.setTypeface(tf8);
        style8.setText("Text");
        style8.setOnClickListener(new View.OnClickListener() {
            @Override
                    public void onClick(View view) {

                etText.setTypeface(tf8);
            }
        });


        style9 = (TextView) findViewById(R.id.style9);
        final Typeface tf9 = Typeface.createFromAsset(getAssets(), "style9.TTF");
        style9.setTypeface(tf9);
        style9.setText("Text");
        style9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                etText.setTypeface(tf9);
            }
        });


        style10 = (TextView) findViewById(R.id.style10);
        final Typeface tf10 = Typeface.createFromAsset(getAssets(), "style10.TTF");
        style10.setTypeface(tf10);
        style10.setText("Text");
        style10.setOnClickListener(new View.OnClickListener() {
            @Override
                            public void onClick(View view) {

                etText.setTypeface(tf10);
            }
        });

    }


    /**
     * Init UI components.
     */
    private void initUIWidgets() {

        // placeHolderImageView first shows the unfiltered photo, scaled to the width and height
        // worked out in onCreate.
        thumbListView = (RecyclerView) findViewById(R.id.thumbnails);
        placeHolderImageView = (ImageView) findViewById(R.id.place_holder_imageview);
        placeHolderImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Passing false for the filter flag makes createScaledBitmap use nearest-neighbour
        // sampling. Both sizes are positive for every branch in onCreate, as createScaledBitmap
        // requires.
        placeHolderImageView.setImageBitmap(Bitmap.createScaledBitmap(imgBitmap,width,height, false));

        initHorizontalList();


    }


    private void initHorizontalList() {
        // Sets up the thumbnail strip as a horizontal list starting at its first item; the adapter
        // is added later by bindDataToAdapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.scrollToPosition(0);
        thumbListView.setLayoutManager(layoutManager);
        // Fixed size tells RecyclerView that changes to the adapter's content do not change the
        // list's own size, so it can skip a full relayout on updates.
        thumbListView.setHasFixedSize(true);

    }


    private void bindDataToAdapter() {
        // The application context goes to ThumbnailsManager.processThumbs; the activity itself is
        // passed separately, as the callback.
        final Context context = this.getApplication();
        // The Handler is created on the main thread during onCreate, so the Runnable runs on that
        // thread after onCreate returns; all thumbnail filtering therefore happens on the UI
        // thread.
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {

                // One scaled bitmap is shared by all six items, and they are added in the order
                // that sets their position in the strip: unfiltered first, then the five sample
                // filters.
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(imgBitmap,width,height, false);

                ThumbnailItem t1 = new ThumbnailItem();
                ThumbnailItem t2 = new ThumbnailItem();
                ThumbnailItem t3 = new ThumbnailItem();
                ThumbnailItem t4 = new ThumbnailItem();
                ThumbnailItem t5 = new ThumbnailItem();
                ThumbnailItem t6 = new ThumbnailItem();

                t1.image = scaledBitmap;
                t2.image = scaledBitmap;
                t3.image = scaledBitmap;
                t4.image = scaledBitmap;
                t5.image = scaledBitmap;
                t6.image = scaledBitmap;
                // The thumbs are held in ThumbnailsManager's static calls, so clearing first keeps
                // thumbs from an earlier run of this activity out of the list.
                ThumbnailsManager.clearThumbs();
                ThumbnailsManager.addThumb(t1);
                t2.filter = SampleFilters.getStarLitFilter();
                ThumbnailsManager.addThumb(t2);
                t3.filter = SampleFilters.getBlueMessFilter();
                ThumbnailsManager.addThumb(t3);
                t4.filter = SampleFilters.getAweStruckVibeFilter();
                ThumbnailsManager.addThumb(t4);
                t5.filter = SampleFilters.getLimeStutterFilter();
                ThumbnailsManager.addThumb(t5);
                t6.filter = SampleFilters.getNightWhisperFilter();
                ThumbnailsManager.addThumb(t6);

                List<ThumbnailItem> thumbs = ThumbnailsManager.processThumbs(context);
                // The cast always succeeds, because MainActivity implements ThumbnailCallback;
                // taps on a thumbnail therefore arrive in onThumbnailClick.
                ThumbnailsAdapter adapter = new ThumbnailsAdapter(thumbs, (ThumbnailCallback) activity);
                thumbListView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        };
        handler.post(r);
    }

    @Override
    public void onThumbnailClick(Filter filter) {
        // Each tap filters a fresh mutable copy of the scaled original, so filters replace each
        // other rather than stack. The copy matters when width and height equal the source size
        // (heights under 700): createScaledBitmap then returns the source bitmap itself, which the
        // filter would change in place.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(imgBitmap,width,height, false).copy(Bitmap.Config.ARGB_8888, true);
        // The filtered copy replaces whatever the placeholder showed before, and imgBitmap itself
        // stays unfiltered.
        placeHolderImageView.setImageBitmap(filter.processFilter(scaledBitmap));
    }


    /**
     * Back first closes whichever panel is open, checked in the order filter, sticker, frame,
     * text. Only when no panel is visible does it save the edited image and leave for Home.
     */
    @Override
    public void onBackPressed() {

        // Only the four panel layouts are checked. Tick or cross leaves all of them hidden, so the
        // next back press saves.
        if (filterRl.getVisibility() != View.VISIBLE && textRl.getVisibility() != View.VISIBLE && stickerRl.getVisibility() != View.VISIBLE && frameRl.getVisibility() != View.VISIBLE) {

            super.onBackPressed();
            rootLayout.setDrawingCacheEnabled(true);
            rootLayout.buildDrawingCache(true);
            // Captures rootLayout as drawn: photo, overlays and frame. The cache bitmap is copied
            // before destroyDrawingCache frees it. RGB_565 keeps no alpha, and the copy is
            // immutable (false).
            Bitmap b = rootLayout.getDrawingCache(true).copy(Bitmap.Config.RGB_565, false);
            rootLayout.destroyDrawingCache();
            // The capture is stored under the current Constant.position, which is how the edited
            // image is handed back for that slot.
            Constant.hashMapImages.put(Constant.position,b);
            finish();
            startActivity(new Intent(MainActivity.this,Home.class));

        } else if (filterRl.getVisibility() == View.VISIBLE) {
            // Filter panel: returns to the menu and leaves the current filter on the placeholder.
            menuRL.setVisibility(View.VISIBLE);
            textRl.setVisibility(View.GONE);
            filterRl.setVisibility(View.GONE);
            frameRl.setVisibility(View.GONE);
            stickerRl.setVisibility(View.GONE);

        } else if (stickerRl.getVisibility() == View.VISIBLE) {
            // Leaving the sticker panel by back also hides the sticker overlay, as the cross
            // button does.
            menuRL.setVisibility(View.VISIBLE);
            textRl.setVisibility(View.GONE);
            filterRl.setVisibility(View.GONE);
            stickerRl.setVisibility(View.GONE);
            frameRl.setVisibility(View.GONE);
            imgSticker.setVisibility(View.GONE);

        } else if (frameRl.getVisibility() == View.VISIBLE) {
            // Frame panel: returns to the menu and leaves the chosen frame visible.
            menuRL.setVisibility(View.VISIBLE);
            textRl.setVisibility(View.GONE);
            filterRl.setVisibility(View.GONE);
            frameRl.setVisibility(View.GONE);
            stickerRl.setVisibility(View.GONE);

        } else {
            // Reached only when the text panel is the one visible, since every other case is
            // tested above. Like the cross button, it also hides the text overlay.
            menuRL.setVisibility(View.VISIBLE);
            textRl.setVisibility(View.GONE);
            filterRl.setVisibility(View.GONE);
            frameRl.setVisibility(View.GONE);
            stickerRl.setVisibility(View.GONE);
            img.setVisibility(View.GONE);

        }


    }

    /**
     * Drags an overlay by its RelativeLayout margins, so the view's parent has to be a
     * RelativeLayout for the casts below to succeed.
     */
    private final class ChoiceTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Raw screen coordinates are used because they do not move with the view. Coordinates
            // relative to the view would shift as it moves and make the drag jitter.
            final int X = (int) event.getRawX();
            final int Y = (int) event.getRawY();
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    // Records where the finger sits relative to the current margins; for example,
                    // a left margin of 100 touched at raw X 300 gives _xDelta 200.
                    _xDelta = X - lParams.leftMargin;
                    _yDelta = Y - lParams.topMargin;
                    break;
                case MotionEvent.ACTION_UP:
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    break;
                // Keeps that offset during the move: with _xDelta 200, a finger at raw X 360 sets
                // the left margin to 160, so the view follows the finger without jumping to it.
                case MotionEvent.ACTION_MOVE:
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)view.getLayoutParams();
                    layoutParams.leftMargin = X - _xDelta;
                    layoutParams.topMargin = Y - _yDelta;
                    // The negative right and bottom margins widen the space RelativeLayout
                    // measures the view in by 250 px on those sides, so the overlay keeps its size
                    // when dragged near the right or bottom edge.
                    layoutParams.rightMargin = -250;
                    layoutParams.bottomMargin = -250;
                    view.setLayoutParams(layoutParams);
                    break;
            }
            // Redraws the root after every event, including DOWN and UP, where the layout does not
            // change.
            rootLayout.invalidate();
            // Returning true consumes the event, including ACTION_DOWN, which is what makes the
            // overlay receive the MOVE events that follow. The extra pointer events are ignored,
            // so only the first finger drives the drag.
            return true;
        }
    }

}
