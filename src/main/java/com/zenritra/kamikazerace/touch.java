/*
 * Holds one touch event's action, coordinates and pointer id.
 */
package com.zenritra.kamikazerace;

class touch {  
	
    public touch(int a,int x1,int y1,int i1)
    {
    	act=a;
    	x=x1;y=y1;id=i1;
    }
    int act,y,x,id;
   
    
}
