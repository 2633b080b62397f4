package com.cyraren.thehappyescape9;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

// Scene setup methods of GameActivity: each one wires up the buttons of its
// layout, shows or hides scene pictures, and moves between scenes.
// Members used here but declared elsewhere in the class:
//   private void onViewItem()
//   private void onChange(int resourceID)
//   private void selectRelease()
public class GameActivity extends Activity {
    private RelativeLayout aboutFrame;
    Global global;
    /**
     * These are inventory slot buttons. A pickup swaps the slot's picture to the item's l_itemN_1
     * image.
     */
    private ImageButton item2, item3, item4, item7, item8, item16;

    /**
     * This sets the r1up pictures from item4, item7 and s5 and wires cp1 to cp7 plus the back,
     * left and right moves.
     */
    private void r1up() {

//////////////////////////////////////////////************Trigger Listener************//////////////////////////////////////////////
        final ImageView scene2 = (ImageView) findViewById(R.id.scene2);
        final ImageView scene5 = (ImageView) findViewById(R.id.scene5);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
        ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
        ImageButton cp5 = (ImageButton) findViewById(R.id.cp5);
        ImageButton cp6 = (ImageButton) findViewById(R.id.cp6);
        ImageButton cp7 = (ImageButton) findViewById(R.id.cp7);
        ImageButton back = (ImageButton) findViewById(R.id.back);
        ImageButton left = (ImageButton) findViewById(R.id.left);
        ImageButton right = (ImageButton) findViewById(R.id.right);

        // With item4 at 0, scene2 is hidden. A positive value swaps its picture, and -1 leaves the
        // layout default.
        if(global.item4==0){scene2.setVisibility(View.INVISIBLE);}
        if(global.item4>=1){scene2.setBackgroundResource(R.drawable.r1up_22);}
        // scene5 appears only once item7 is -1. With s5 at 3 or more it shows r1up_52.
        if(global.item7==-1) {
            if(global.s5>=3){scene5.setBackgroundResource(R.drawable.r1up_52);}
            scene5.setVisibility(View.VISIBLE);
        }

//////////////////////////////////////////////************onClickListener for Buttons************//////////////////////////////////////////////
        cp1.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
            onChange(R.layout.r1bd);
            // The listener is dropped after the first tap, so a second tap cannot start the same
            // scene change again.
            v.setOnClickListener(null);
        }});

        cp2.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
            onChange(R.layout.r1mr);
            v.setOnClickListener(null);  }});

        cp3.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
            onChange(R.layout.r1wd);
            v.setOnClickListener(null);  }});
        cp4.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
            onChange(R.layout.r1bedkaba);
            v.setOnClickListener(null);  }});
        cp5.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
            onChange(R.layout.r1bedhkcl);
            v.setOnClickListener(null);  }});
        cp6.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
            onChange(R.layout.r1bedreba);
            v.setOnClickListener(null);  }});
        cp7.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
            // This opens r1bedop only when item7 is -1. Any other tap does nothing but still
            // removes this listener.
            if(global.item7==-1){  onChange(R.layout.r1bedop);}
            v.setOnClickListener(null);  }});

        back.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
            onChange(R.layout.r1);
            // This records the scene to return to, which the back button in r1bd reads.
            global.sceneBack="r1"; v.setOnClickListener(null);  }});
        left.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
            onChange(R.layout.r2up);
            global.sceneBack="r2up"; v.setOnClickListener(null);  }});
        right.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
            onChange(R.layout.r4up);
            global.sceneBack="r4up";  v.setOnClickListener(null);  }});
    }

    /**
     * This shows both digit locks' current values and wires cp4 and cp5 to their open or closed
     * layouts.
     */
    private void r1bd() {

//////////////////////////////////////////////************Trigger Listener************//////////////////////////////////////////////
        final ImageView scene1 =(ImageView) findViewById(R.id.scene1);
        ImageView scene2 =(ImageView) findViewById(R.id.scene2);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
        ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
        ImageButton cp5 = (ImageButton) findViewById(R.id.cp5);
        ImageButton back = (ImageButton) findViewById(R.id.back);
        TextView tv1 = (TextView) findViewById(R.id.bd1ma);
        TextView tv2 = (TextView) findViewById(R.id.bd1mb);
        TextView tv3 = (TextView) findViewById(R.id.bd1mc);
        TextView tv4 = (TextView) findViewById(R.id.bd2ma);
        TextView tv5 = (TextView) findViewById(R.id.bd2mb);
        TextView tv6 = (TextView) findViewById(R.id.bd2mc);

        // The digits are read from global, so they keep their values between visits.
        String bx1 = String.valueOf(global.bd1a);
        tv1.setText(bx1);

        String bx2 =String.valueOf(global.bd1b);
        tv2.setText(bx2);

        String bx3 =String.valueOf(global.bd1c);
        tv3.setText(bx3);

        String bx4 =String.valueOf(global.bd2a);
        tv4.setText(bx4);

        String bx5 =String.valueOf(global.bd2b);
        tv5.setText(bx5);

        String bx6 =String.valueOf(global.bd2c);
        tv6.setText(bx6);

        // With item3 still 0, the picture shows the item as not yet taken, the same state r1bdwd
        // checks.
        if(global.item3==0){scene1.setBackgroundResource(R.drawable.r1bd_11);}

        if(global.item4==-1){scene2.setBackgroundResource(R.drawable.r1bd_21);}
        if(global.item4>=1){scene2.setBackgroundResource(R.drawable.r1bd_22);}

//////////////////////////////////////////////****onClickListener for Buttons****//////////////////////////////////////////////
        cp1.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {

            onChange(R.layout.r1bdwd);
            v.setOnClickListener(null);  }});

        cp2.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {

            onChange(R.layout.r1bdcl);
            v.setOnClickListener(null); }});

        cp3.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {

            onChange(R.layout.r1bdtt);
            v.setOnClickListener(null); }});

        cp4.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {

            // The stored digits decide whether the open or closed layout is shown. The values 5,
            // 6, 9 must stay in step with r1bdhk1cl.
            if(global.bd1a==5 && global.bd1b==6 && global.bd1c==9){
                onChange(R.layout.r1bdhk1op);
            }
            else{ onChange(R.layout.r1bdhk1cl); }
            v.setOnClickListener(null);  }});

        cp5.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {

            // The values 6, 8, 4 must stay in step with r1bdhk2cl.
            if(global.bd2a==6 && global.bd2b==8 && global.bd2c==4){
                onChange(R.layout.r1bdhk2op);
            }
            else{ onChange(R.layout.r1bdhk2cl); }
            v.setOnClickListener(null);  }});

        back.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {
            // sceneBack must not be null, because a switch on a null String throws
            // NullPointerException. An unknown name leaves the scene as it is.
            switch(global.sceneBack) {
                case "r1":
                    onChange(R.layout.r1); break;
                case "r2":
                    onChange(R.layout.r2); break;
                case "r3":
                    onChange(R.layout.r3); break;
                case "r4":
                    onChange(R.layout.r4); break;
                case "r1up":
                    onChange(R.layout.r1up); break;
                case "r2up":
                    onChange(R.layout.r2up);
                    break;
                case "r3up":
                    onChange(R.layout.r3up); break;
                case "r4up":
                    onChange(R.layout.r4up); break;
                default: break;
            }
            v.setOnClickListener(null);
        }});
    }

    /**
     * This close-up lets item 3 be taken once item 9 is selected.
     */
    private void r1bdwd() {

//////////////////////////////////////////////************Trigger Listener************//////////////////////////////////////////////
        final ImageView scene1 =(ImageView) findViewById(R.id.base);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        if(global.item3==0){scene1.setBackgroundResource(R.drawable.r1bdwd_2);}

//////////////////////////////////////////////****onClickListener for Buttons****//////////////////////////////////////////////
        cp1.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {

            ImageView scene1 =(ImageView) findViewById(R.id.base);
            // Item 3 is taken only with item 9 selected and item3 still 0.
            if (global.selected == 9 && global.item3 == 0) {
                global.item3 = 1;
                scene1.setBackgroundResource(R.drawable.r1bdwd_1);
                item3.setImageResource(R.drawable.l_item3_1);
                if (global.chime) {
                    global.chmStart();
                }
                // aboutFrame is set to the item's number before selectRelease and onViewItem run.
                global.aboutFrame = 3;
                selectRelease();
                onViewItem();
            }

            v.setOnClickListener(null);  }});

        back.setOnClickListener(new View.OnClickListener(){public void onClick(View v)  {

            onChange(R.layout.r1bd);
            v.setOnClickListener(null);  }});
    }

    /**
     * This close-up has only a back button, which returns to r1bd.
     */
    private void r1bdcl() {
//////////////////////////////////////////////************Trigger Listener************//////////////////////////////////////////////
        ImageButton back = (ImageButton) findViewById(R.id.back);

//////////////////////////////////////////////****onClickListener for Buttons****//////////////////////////////////////////////
        back.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v)
            {
                onChange(R.layout.r1bd);
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * In this close-up item 8 is used first and item 4 is taken afterwards.
     */
    private void r1bdtt() {
//////////////////////////////////////////////************Trigger Listener************//////////////////////////////////////////////
        final ImageView scene1 =(ImageView) findViewById(R.id.scene1);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton back = (ImageButton) findViewById(R.id.back);


        // With item4 at -1 the layout's own picture is kept, 0 hides it, and any positive value
        // shows r1bdtt_12.
        switch(global.item4){
            case -1: break;
            case 0: scene1.setVisibility(View.INVISIBLE);break;
            default: scene1.setBackgroundResource(R.drawable.r1bdtt_12);break;
        }

//////////////////////////////////////////////****onClickListener for Buttons****//////////////////////////////////////////////
        cp1.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {

            ImageView scene1 =(ImageView) findViewById(R.id.scene1);
            switch(global.item4){
                case -1: global.item4=1;
                    scene1.setBackgroundResource(R.drawable.r1bdtt_12);
                    item4.setImageResource(R.drawable.l_item4_1);
                    if (global.chime) {
                        global.chmStart();
                    }
                    global.aboutFrame = 4;
                    selectRelease();
                    onViewItem();
                    // Only the pickup clears this listener. A tap in state 0 without the right
                    // item keeps it for another try.
                    v.setOnClickListener(null);
                    break;

                // The first tap with item 8 selected and item8 at 2 moves item4 from 0 to -1 and
                // keeps this listener. The next tap then falls into case -1 and takes item 4, so
                // item4 goes 0, then -1, then 1.
                case 0: if(global.selected == 8 && global.item8 == 2){
                    global.item4=-1;
                    scene1.setVisibility(View.VISIBLE);
                    global.item8=1;
                    item8.setImageResource(R.drawable.l_item8_1);
                }
                    break;
                default: break;
            } }});

        back.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v)
            {
                onChange(R.layout.r1bd);
                v.setOnClickListener(null);
            }
        });
    }



    /**
     * Closed digit lock 1. cp1 to cp3 turn the three digits, and cp4 tries to open it.
     */
    private void r1bdhk1cl() {
//////////////////////////////////////////////************Trigger Listener************//////////////////////////////////////////////
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
        ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
        TextView tv1 = (TextView) findViewById(R.id.bd1a);
        TextView tv2 = (TextView) findViewById(R.id.bd1b);
        TextView tv3 = (TextView) findViewById(R.id.bd1c);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        String bx1 = String.valueOf(global.bd1a);
        tv1.setText(bx1);

        String bx2 =String.valueOf(global.bd1b);
        tv2.setText(bx2);

        String bx3 =String.valueOf(global.bd1c);
        tv3.setText(bx3);

//////////////////////////////////////////////****onClickListener for Buttons****//////////////////////////////////////////////
        cp1.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {


            TextView tv1 = (TextView) findViewById(R.id.bd1a);
            // Each tap adds one to the digit and wraps 9 back to 0, so 8 becomes 9 and 9 becomes
            // 0. The digit buttons keep their listeners so they can be tapped again and again.
            if(global.bd1a ==9){
                global.bd1a =0;
            }
            else{
                global.bd1a++;
            }

            String bx1 = String.valueOf(global.bd1a);
            tv1.setText(bx1);

        }});

        cp2.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {


            TextView tv2 = (TextView) findViewById(R.id.bd1b);

            if(global.bd1b==9){
                global.bd1b=0;
            }
            else{
                global.bd1b++;
            }
            String bx2 =String.valueOf(global.bd1b);
            tv2.setText(bx2);

        }});

        cp3.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {


            TextView tv3 = (TextView) findViewById(R.id.bd1c);
            if(global.bd1c==9){
                global.bd1c=0;
            }
            else{
                global.bd1c++;
            }
            String bx3 =String.valueOf(global.bd1c);
            tv3.setText(bx3);

        }});

        // This opens only at 5, 6, 9, the same code r1bd checks. A wrong code leaves this listener
        // in place so the player can try again.
        cp4.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {

            if(global.bd1a ==5 && global.bd1b == 6 && global.bd1c==9){
                onChange(R.layout.r1bdhk1op);
            }

        }});

        back.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {

            // Back goes to the open layout when the digits already match, and to r1bd otherwise.
            if(global.bd1a ==5 && global.bd1b == 6 && global.bd1c==9){
                onChange(R.layout.r1bdhk1op);
            }
            else{
                onChange(R.layout.r1bd);
            }
            v.setOnClickListener(null);
        }});
    }



    /**
     * Open lock 1. It offers item 2 and item 16 while each one is still there.
     */
    private void r1bdhk1op() {
//////////////////////////////////////////////************Trigger Listener************//////////////////////////////////////////////
        ImageView scene1 =(ImageView) findViewById(R.id.scene1);
        ImageView scene2 =(ImageView) findViewById(R.id.scene2);
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        // The pickup listener is attached only while item2 is 0. Once the item is taken, the
        // picture stays hidden and taps on cp1 do nothing.
        if(global.item2==0){
            scene1.setVisibility(View.VISIBLE);
            cp1.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {

                global.item2 =1;
                findViewById(R.id.scene1).setVisibility(View.INVISIBLE);
                item2.setImageResource(R.drawable.l_item2_1);
                if(global.chime){global.chmStart();}
                global.aboutFrame=2;  selectRelease();  onViewItem();
                v.setOnClickListener(null);  }});
        }

        // This is guarded by hc2, not item16. Setting hc2 to 1 on pickup means hc rises only once
        // for this piece.
        if(global.hc2==0){
            scene2.setVisibility(View.VISIBLE);
            cp2.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {

                global.item16=1;    global.hc2=1;  global.hc ++;
                findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
                item16.setImageResource(R.drawable.l_item16_1);
                if(global.chime){global.chmStart();}
                global.aboutFrame=16;  selectRelease();  onViewItem();
                v.setOnClickListener(null);  }});
        }

//////////////////////////////////////////////****onClickListener for Buttons****//////////////////////////////////////////////
        back.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {

            onChange(R.layout.r1bd);   v.setOnClickListener(null);  }});


    }

    /**
     * Closed digit lock 2. It uses the same wrapping digits and check as lock 1 with its own
     * stored values.
     */
    private void r1bdhk2cl() {

//////////////////////////////////////////////************Trigger Listener************//////////////////////////////////////////////
        ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
        ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
        ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
        TextView tv1 = (TextView) findViewById(R.id.bd2a);
        TextView tv2 = (TextView) findViewById(R.id.bd2b);
        TextView tv3 = (TextView) findViewById(R.id.bd2c);
        ImageButton back = (ImageButton) findViewById(R.id.back);

        String bx1 = String.valueOf(global.bd2a);
        tv1.setText(bx1);

        String bx2 =String.valueOf(global.bd2b);
        tv2.setText(bx2);

        String bx3 =String.valueOf(global.bd2c);
        tv3.setText(bx3);

//////////////////////////////////////////////****onClickListener for Buttons****//////////////////////////////////////////////
        cp1.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {


            TextView tv1 = (TextView) findViewById(R.id.bd2a);
            if(global.bd2a ==9){
                global.bd2a =0;
            }
            else{
                global.bd2a++;
            }

            String bx1 = String.valueOf(global.bd2a);
            tv1.setText(bx1);

        }});

        cp2.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {


            TextView tv2 = (TextView) findViewById(R.id.bd2b);

            if(global.bd2b==9){
                global.bd2b=0;
            }
            else{
                global.bd2b++;
            }
            String bx2 =String.valueOf(global.bd2b);
            tv2.setText(bx2);

        }});

        cp3.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {


            TextView tv3 = (TextView) findViewById(R.id.bd2c);
            if(global.bd2c==9){
                global.bd2c=0;
            }
            else{
                global.bd2c++;
            }
            String bx3 =String.valueOf(global.bd2c);
            tv3.setText(bx3);

        }});

        cp4.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {

            // This opens only at 6, 8, 4, which must match the check in r1bd.
            if(global.bd2a ==6 && global.bd2b == 8 && global.bd2c==4){
                onChange(R.layout.r1bdhk2op);
            }

        }});

        back.setOnClickListener(new View.OnClickListener() { public void onClick(View v) {

            if(global.bd2a ==6 && global.bd2b == 8 && global.bd2c==4){
                onChange(R.layout.r1bdhk2op);
            }
            else{
                onChange(R.layout.r1bd);
            }
            v.setOnClickListener(null);

        }});
    }
}
