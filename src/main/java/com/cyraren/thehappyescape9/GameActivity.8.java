package com.cyraren.thehappyescape9;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Each private method wires the views of one scene layout. All puzzle progress is read from and
 * written to global, so a scene's first look is rebuilt from it every time.
 */
public class GameActivity extends Activity{
	
	Global global;
	/**
	 * Created with the activity on the UI thread, so the delayed runnables that hide scene2 run on
	 * the UI thread.
	 */
	Handler handler = new Handler();
	
	/**
	 * Inventory buttons. Their image shows whether the item is held or has been placed somewhere.
	 */
	private ImageButton item5;
	private ImageButton item6;
	private ImageButton item7;
	private ImageButton item11;
	private ImageButton item14;
	
	private RelativeLayout aboutFrame;
	
	////////////////////////////////////////////////////////////////////////////////////////////
	//r2lkkabaクラス start///////////////////////////////////////////////////////////////////////////////////
      private void r2lkkaba(){
    	  
		final ImageView scene1 = (ImageView) findViewById(R.id.scene1);
		final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
		final ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
		final ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
		final ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
		final ImageButton cp5 = (ImageButton) findViewById(R.id.cp5);
		final ImageButton back = (ImageButton) findViewById(R.id.back);

		// kaba becomes 1 only after the correct code. cp1 is offered only while item11 has not
		// been taken (0).
		if(global.kaba== 1){
			if(global.item11==0){
				scene1.setBackgroundResource(R.drawable.r2lkkaba_12); 
				cp1.setVisibility(View.VISIBLE);
			}else{
				scene1.setBackgroundResource(R.drawable.r2lkkaba_11); 
				}	
			scene1.setVisibility(View.VISIBLE);
			}
		
		
		cp1.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
			    
				// The item is marked taken before the view changes. On the next visit the 'taken'
				// picture shows and cp1 stays hidden.
				global.item11=1;   

				findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2lkkaba_11);
				item11.setImageResource(R.drawable.l_item11_1);
				if(global.chime == true){ global.chmStart(); } 
			    global.aboutFrame=11; 
    			selectRelease();		
    			onViewItem();
    			// The listener is removed so item11 cannot be collected twice from this view.
    			v.setOnClickListener(null);
			}
		});
		
		cp2.setOnClickListener(new Button.OnClickListener() {
    			public void onClick(View v) {
    			// Building the code: cp2 appends "1", cp4 appends "3" and cp5 appends "4", but cp3
    			// replaces the whole code with "2". So "243411" can only be entered as cp3, cp5,
    			// cp4, cp5, cp2, cp2.
    			global.kabapass += "1";
    			findViewById(R.id.scene2).setBackgroundResource(R.drawable.r2lkkaba_21);
    			findViewById(R.id.scene2).setVisibility( ImageView.VISIBLE);
    			// scene2 flashes the pressed key for 200 ms and is then hidden again.
    			handler.postDelayed(new Runnable() {
                     public void run(){
                     findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
                     // This compares the code held when the runnable runs, 200 ms after the tap,
                     // not the code at the moment of the tap. Only a cp2 tap starts this check,
                     // and kaba == 0 makes the unlock happen once.
                     if(global.kabapass.equals("243411")&& global.kaba== 0){
                     global.kaba=1;
                     findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2lkkaba_12);
                     findViewById(R.id.scene1).setVisibility( ImageView.VISIBLE);
                     findViewById(R.id.cp1).setVisibility( ImageView.VISIBLE);
                    }
                  }
                },200);
        
			}
		});
		
		cp3.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
			// Assignment, not append: any cp3 tap throws away earlier input and starts the code
			// again from "2".
			global.kabapass="2";
			findViewById(R.id.scene2).setBackgroundResource(R.drawable.r2lkkaba_22);
			findViewById(R.id.scene2).setVisibility( ImageView.VISIBLE);
			handler.postDelayed(new Runnable() {
                public void run(){
                findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
              }
           },200);
			}
		});
		
		cp4.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
			global.kabapass+="3";
			findViewById(R.id.scene2).setBackgroundResource(R.drawable.r2lkkaba_23);
			findViewById(R.id.scene2).setVisibility( ImageView.VISIBLE);
			handler.postDelayed(new Runnable() {
		        public void run(){
		        findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
		            }
		       },200);
			}
		});
		
		cp5.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
			global.kabapass+="4";
			findViewById(R.id.scene2).setBackgroundResource(R.drawable.r2lkkaba_24);
			findViewById(R.id.scene2).setVisibility( ImageView.VISIBLE);
			handler.postDelayed(new Runnable() {
			       public void run(){
			        findViewById(R.id.scene2).setVisibility(View.INVISIBLE);
			               }
			        },200);
			}
		});
		
		back.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
			// The partial code is cleared on leaving, so input never carries over into a later
			// visit.
			global.kabapass="";
			onChange(R.layout.r2lk);
			v.setOnClickListener(null);
			}
		});
      }
	//r2lkkabaクラス end///////////////////////////////////////////////////////////////////////////////////
      
    //r2lktoriクラス start///////////////////////////////////////////////////////////////////////////////////
	private void r2lktori(){

		final ImageView base = (ImageView) findViewById(R.id.base);
		final ImageView scene1 = (ImageView) findViewById(R.id.scene1);
		final ImageView scene2 = (ImageView) findViewById(R.id.scene2);
		final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
		final ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
		final ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
			
			final ImageButton back = (ImageButton) findViewById(R.id.back);
			

			switch(global.tori){
			case 1 :
				scene1.setBackgroundResource(R.drawable.r2lktori_11); 
				scene1.setVisibility( ImageView.VISIBLE);
				break;
			case 2 : 
				scene1.setBackgroundResource(R.drawable.r2lktori_12); 
				scene1.setVisibility( ImageView.VISIBLE);
				break;
			// With both slots filled, the combined picture is drawn on base, and scene1 stays
			// hidden.
			case 3 : 
				
				base.setBackgroundResource(R.drawable.r2lktori_2);
		        
				break;
			}

			// -1 means item14 has been revealed but not picked up, so it is shown again when the
			// scene is rebuilt.
			if(global.item14 ==-1){
				
				scene2.setVisibility( ImageView.VISIBLE);
			}
			
			
		
	
		
		// Slot tori states: 0 is both slots empty, 1 is only the cp2 slot filled, 2 is only the
		// cp1 slot filled, 3 is both filled. An item placed in the cp1 slot is marked -2, and one
		// in the cp2 slot is marked -1.
		cp1.setOnClickListener(new Button.OnClickListener() {
			
    			public void onClick(View v) {
        	    	switch(global.tori){
        			case 2 : 
        				global.tori =0;
        				
        				findViewById(R.id.scene1).setVisibility( ImageView.INVISIBLE);

        				// Whichever of item5 or item6 holds -2 sits in this slot, so that one is
        				// returned. Otherwise item6 is assumed to be the one here.
        				if(global.item5==-2) {
        					global.item5 =1;
        					item5.setImageResource(R.drawable.l_item5_1);
        				} else {
        					global.item6=1;
        					item6.setImageResource(R.drawable.l_item5_1);
        				}

        				break;
        			case 3 : 
        				
        				global.tori =1;
        				// Leaving state 3 restores the normal base picture, which state 3 had
        				// replaced.
        				findViewById(R.id.base).setBackgroundResource(R.drawable.r2lktori_1);
        				
        				findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2lktori_11);
        				findViewById(R.id.scene1).setVisibility( ImageView.VISIBLE);
				        
                        if(global.item5==-2) {
        					global.item5 =1;
        					item5.setImageResource(R.drawable.l_item5_1);
        				} else {
        					global.item6=1;
        					item6.setImageResource(R.drawable.l_item5_1);
        				}
        		  		
        				break;
        			default :
        				
        				// Only tori 0 or 1 reach here, and only with item 5 or 6 selected. Any
        				// other selection leaves the state unchanged.
        				if(global.selected==5|| global.selected==6){	
        					
        					switch(global.selected){
        					case 5 :
        					
        						global.item5 =-2;
        						item5.setImageResource(R.drawable.c_item_base);
        		
        						break;
        					case 6 :
        						global.item6 =-2;
        						item6.setImageResource(R.drawable.c_item_base);
        						
        						break;
        					}
        					selectRelease();

        					// The value tested is the one read before this handler changed
        					// anything, because tori is only written below. 0 goes to 2, and 1
        					// goes to 3.
        					switch(global.tori){
        					case 0 : 
        						global.tori =2;
        						findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2lktori_12);
        						findViewById(R.id.scene1).setVisibility( ImageView.VISIBLE);
        						break;
        					case 1 : 
        						global.tori =3;
        						findViewById(R.id.scene1).setVisibility( ImageView.INVISIBLE);
        						findViewById(R.id.base).setBackgroundResource(R.drawable.r2lktori_2);
        						// item14 is revealed only on the first time both slots are filled.
        						// Once it is -1 or 1, emptying and refilling the slots does not
        						// show it again.
        						if(global.item14 ==0 ){
        						global.item14 =-1;
        						findViewById(R.id.scene2).setVisibility( ImageView.VISIBLE);
        						}
        						break;
        					}
        				}	
            				break;
            			}
            			
        			}
		});
		
		cp2.setOnClickListener(new Button.OnClickListener() {
    			public void onClick(View v) {
        	    	switch(global.tori){
        			case 1 : 
        				global.tori =0;
        				findViewById(R.id.scene1).setVisibility( ImageView.INVISIBLE);
        				// The mirror of cp1: whichever of item5 or item6 holds -1 sits in the cp2
        				// slot.
        				if(global.item5==-1) {
        					global.item5 =1;
        					item5.setImageResource(R.drawable.l_item5_1);
        				} else {
        					global.item6=1;
        					item6.setImageResource(R.drawable.l_item5_1);
        				}
        				break;
        			case 3 : 
        				global.tori =2;
        				findViewById(R.id.base).setBackgroundResource(R.drawable.r2lktori_1);
        				
        				findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2lktori_12);
        				findViewById(R.id.scene1).setVisibility( ImageView.VISIBLE);
				        
                        if(global.item5==-1) {
        					global.item5 =1;
        					item5.setImageResource(R.drawable.l_item5_1);
        				} else {
        					global.item6=1;
        					item6.setImageResource(R.drawable.l_item5_1);
        				}
        		  		
        				break;
        			default :
        				    if(global.selected==5|| global.selected==6){
        					switch(global.selected){
        					case 5 :
        						global.item5 =-1;
        						item5.setImageResource(R.drawable.c_item_base);
        						break;
        					case 6 :
        						global.item6 =-1;
        						item6.setImageResource(R.drawable.c_item_base);
        						break;
        					}
        					selectRelease();
        					// 0 goes to 1, and 2 goes to 3. The same first-time-only reveal of
        					// item14 applies.
        					switch(global.tori){
        					case 0 : 
        						global.tori =1;
        						findViewById(R.id.scene1).setBackgroundResource(R.drawable.r2lktori_11);
        						findViewById(R.id.scene1).setVisibility( ImageView.VISIBLE);
        						break;
        					case 2 : 
        						global.tori =3;
        						findViewById(R.id.scene1).setVisibility( ImageView.INVISIBLE);
        						findViewById(R.id.base).setBackgroundResource(R.drawable.r2lktori_2);
        						if(global.item14 ==0 ){
        							global.item14 =-1;
                					findViewById(R.id.scene2).setVisibility( ImageView.VISIBLE);
        						}
        						break;
        					}
        			}
        			}
        		}
		});
		
		
		cp3.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				// Only a revealed, uncollected item14 (-1) can be picked up. The listener is
				// removed after the pickup, so a second tap does nothing.
				if(global.item14 ==-1){
					global.item14 =1;
					findViewById(R.id.scene2).setVisibility( ImageView.INVISIBLE);
					
					item14.setImageResource(R.drawable.l_item14_1);
					
					if(global.chime == true){ global.chmStart(); } 
					global.aboutFrame = 14;
					selectRelease();
					onViewItem();
					v.setOnClickListener(null);
					}
				}
		});

		
		
		back.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				
		onChange(R.layout.r2lk);
				v.setOnClickListener(null);
			}
		});
	
	
	}
	
	
	
	
	
	//r2lktoriクラス end///////////////////////////////////////////////////////////////////////////////////
	
	////r3クラス start///////////////////////////////////////////////////////////////////////////////////	
		private void r3(){
			
			final ImageView scene2 = (ImageView) findViewById(R.id.scene2);
			final ImageView scene3 = (ImageView) findViewById(R.id.scene3);
			final ImageView scene4 = (ImageView) findViewById(R.id.scene4);
			final ImageView scene5 = (ImageView) findViewById(R.id.scene5);
						
			final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
			final ImageButton left = (ImageButton) findViewById(R.id.left);
			final ImageButton right = (ImageButton) findViewById(R.id.right);
			
			
			// The overlay views in the room mirror puzzle states: scene2 for the opened kaba,
			// scene3 for the tori slots, scene4 for s5 == 6, and scene5 for an item7 still lying
			// at -1.
			if(global.kaba == 0){
			scene2.setVisibility(ImageView.INVISIBLE);
			}
			
			
			
			if(global.tori == 0){
			scene3.setVisibility(ImageView.INVISIBLE);
			}else{
				switch(global.tori){
				case 1 : 
					scene3.setBackgroundResource(R.drawable.r3_31); 
					break;
				case 2 : 
					scene3.setBackgroundResource(R.drawable.r3_32); 
					break;
				case 3 : 
					scene3.setBackgroundResource(R.drawable.r3_33); 
					break;
				}
			}
			
			
			if(global.s5 == 6){
				scene4.setVisibility(ImageView.VISIBLE);
				}
			
			if(global.item7 ==-1){
				scene5.setVisibility( ImageView.VISIBLE);
				}
			
		
			cp1.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {
					onChange(R.layout.r3up);
	    			// sceneBack records the last main view name, and it is set after the layout
	    			// has been switched.
	    			global.sceneBack = "r3up";
	    			// The listener is cleared after the first tap, so a quick second tap cannot
	    			// start the switch again.
	    			v.setOnClickListener(null);
			    	}
			});
			
			left.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {
					onChange(R.layout.r4);
	    			global.sceneBack = "r4";
	    			v.setOnClickListener(null);
			    	}
			});
			
			right.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {
					onChange(R.layout.r2);	
	    			global.sceneBack = "r2";
	    			v.setOnClickListener(null);
			    	}
			});
		}
		//r3クラス end///////////////////////////////////////////////////////////////////////////////////
		
		//r3upクラス start///////////////////////////////////////////////////////////////////////////////////
			private void r3up(){
				
				final ImageView scene1 = (ImageView) findViewById(R.id.scene1);
				final ImageView scene2 = (ImageView) findViewById(R.id.scene2);
				final ImageView scene3 = (ImageView) findViewById(R.id.scene3);
				
				
				final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
				final ImageButton cp2 = (ImageButton) findViewById(R.id.cp2);
				final ImageButton cp3 = (ImageButton) findViewById(R.id.cp3);
				final ImageButton cp4 = (ImageButton) findViewById(R.id.cp4);
				final ImageButton cp5 = (ImageButton) findViewById(R.id.cp5);
				final ImageButton cp6 = (ImageButton) findViewById(R.id.cp6);
				final ImageButton cp7 = (ImageButton) findViewById(R.id.cp7);
				
				
				final ImageButton back = (ImageButton) findViewById(R.id.back);
				final ImageButton left = (ImageButton) findViewById(R.id.left);
				final ImageButton right = (ImageButton) findViewById(R.id.right);
				
				// This uses the same overlay rules as r3, with the close-up drawables.
				if(global.kaba == 0){
					scene1.setVisibility(ImageView.INVISIBLE);
					}
					
					if(global.tori == 0){
					scene2.setVisibility(ImageView.INVISIBLE);
					}else{
						switch(global.tori){
						case 1 : 
							scene2.setBackgroundResource(R.drawable.r3up_21); 
							break;
						case 2 : 
							scene2.setBackgroundResource(R.drawable.r3up_22); 
							break;
						case 3 : 
							scene2.setBackgroundResource(R.drawable.r3up_23); 
							break;
						}
					}
					
					if(global.s5 == 6){
						scene3.setVisibility(ImageView.VISIBLE);
						}
				
				cp1.setOnClickListener(new Button.OnClickListener() {
					
					public void onClick(View v) {
						onChange(R.layout.r2lk);
						v.setOnClickListener(null);
			    	}
				});
				
				cp2.setOnClickListener(new Button.OnClickListener() {
					
					public void onClick(View v) {
						onChange(R.layout.r3sr);
						v.setOnClickListener(null);
			    	}
				});
				
				cp3.setOnClickListener(new Button.OnClickListener() {
					
					
					public void onClick(View v) {
						onChange(R.layout.r3tau);
						v.setOnClickListener(null);
			    	}
				});
				
				cp4.setOnClickListener(new Button.OnClickListener() {
					public void onClick(View v) {
						onChange(R.layout.r3tas);
						v.setOnClickListener(null);
			    	}
				});
				
				cp5.setOnClickListener(new Button.OnClickListener() {
					public void onClick(View v) {
						onChange(R.layout.r3sl);
						v.setOnClickListener(null);
			    	}
				});
				
				cp6.setOnClickListener(new Button.OnClickListener() {
					public void onClick(View v) {
						onChange(R.layout.r3pl);
						v.setOnClickListener(null);
			    	}
				});
				
				cp7.setOnClickListener(new Button.OnClickListener() {
					public void onClick(View v) {
						onChange(R.layout.r3kag);
						v.setOnClickListener(null);
			    	}
				});
				
				
				
				back.setOnClickListener(new Button.OnClickListener() {
					public void onClick(View v) {
						onChange(R.layout.r3);
						global.sceneBack = "r3";
						v.setOnClickListener(null);
			    	}
				});
				
				left.setOnClickListener(new Button.OnClickListener() {
					public void onClick(View v) {
						onChange(R.layout.r4up);
						global.sceneBack = "r4up";
						v.setOnClickListener(null);
			    	}
				});
				
				right.setOnClickListener(new Button.OnClickListener() {
					public void onClick(View v) {
						onChange(R.layout.r2up);	
						global.sceneBack = "r2up";
						v.setOnClickListener(null);
			    	}
				});
			}
			//r3upクラス end///////////////////////////////////////////////////////////////////////////////////
			
			//r3srクラス  start///////////////////////////////////////////////////////////////////////////////////
				private void r3sr(){
					final ImageButton cp1 = (ImageButton) findViewById(R.id.cp1);
					final ImageButton back = (ImageButton) findViewById(R.id.back);
					
					cp1.setOnClickListener(new Button.OnClickListener() {
						public void onClick(View v) {
							// csr toggles between 0 (normal) and 1 (the alternate view) on each
							// tap.
							if(global.csr == 0){
								global.csr = 1;
								findViewById(R.id.base).setBackgroundResource(R.drawable.r3sr_2);
								}else{
								global.csr = 0;
								findViewById(R.id.base).setBackgroundResource(R.drawable.r3sr_1);	
								}
					    	}
					});
					
					back.setOnClickListener(new Button.OnClickListener() {
						public void onClick(View v) {
							// While the alternate view is open, back only closes it. A second back
							// press leaves for r3up.
							if(global.csr == 1){
								global.csr = 0;
								findViewById(R.id.base).setBackgroundResource(R.drawable.r3sr_1);
							}else{
							onChange(R.layout.r3up);
							v.setOnClickListener(null);
							}
				    	}
					});
				}
	//r3srクラス end///////////////////////////////////////////////////////////////////////////////////
}
