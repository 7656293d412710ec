/*
 * Final Handler subclass that adds no behaviour; each constructor forwards to Handler's matching
 * one.
 */
package app.ui.handler;

import android.os.Handler;
import android.os.Looper;

public
final 
class 
MainHandler 
extends
Handler
{

	public  MainHandler() 
	{
		super();
	}
	
	public 
	MainHandler(Looper looper) 
	{
		super(looper);
	}
}
