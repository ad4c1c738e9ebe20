/*
 * Plays the raw "titles" video full screen with a hidden media controller. It reports to native
 * code through NotifyVideoFinish: true when playback completes, and false when a touch skips it.
 * Playback errors are only logged.
 */
package com.evvidor.JapanZombie;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

public class VideoActivity extends Activity {
	private VideoView pVideoView = null;
	private MediaController controller = null;
    VideoActivity m_instance = null;

	public MediaPlayer.OnErrorListener videoErrorListener = new MediaPlayer.OnErrorListener(){
	    public boolean onError(MediaPlayer mp, int what, int extra) {
	    	Log.d(VideoActivity.this.getPackageName(), "----play video error:" + what);
	        // Returning true stops VideoView from showing its own error dialog.
	        return true;
	    }
	};

	private MediaPlayer.OnPreparedListener videoViewPrepared = new MediaPlayer.OnPreparedListener() {
		public void onPrepared(MediaPlayer mp) {
		}
	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        m_instance = this;
        
        // This must run before setContentView, or Android throws an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);  //hide title
		setContentView(R.layout.vedioview);    
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,    
		WindowManager.LayoutParams.FLAG_FULLSCREEN);    //hide taskbar
		
		pVideoView = findViewById(R.id.VideoView01);
		// An android.resource URI made from the package name and raw resource id points at the
		// packaged video.
		String uri = "android.resource://" + getPackageName() + "/" + R.raw.titles;
	    pVideoView.setOnErrorListener(videoErrorListener);
	    pVideoView.setVideoURI(Uri.parse(uri));

		controller = new MediaController(this);
		
		controller.setVisibility(View.INVISIBLE);    //do not show the control bar
		pVideoView.setMediaController(controller);
		
		pVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
    		public void onCompletion(MediaPlayer mp) {
    			// m_instance is set to this activity in onCreate.
    			m_instance.finish();
    			JapanHelper.NotifyVideoFinish(true);
    		}
    	});

		pVideoView.start();

	}
	
	@Override  
    public boolean onTouchEvent(MotionEvent event) {  
        switch (event.getAction()) {  
        // Only ACTION_DOWN skips the video. Returning true consumes every touch event.
        case MotionEvent.ACTION_DOWN:  
        	finish();
			JapanHelper.NotifyVideoFinish(false);
        	break;  
        
        }  
        return true;  
    }  
}
