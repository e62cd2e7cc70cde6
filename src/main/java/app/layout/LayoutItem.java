/*
 * Builds an item's view by inflating the layoutRes resource against root without attaching it. Set
 * layoutRes before createView runs.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * <p>由布局资源创建视图的条目<p/>
 */
public class LayoutItem extends BaseLayoutItem { 

	
	public int layoutRes;
	
	protected LayoutItem(){
		super(null,0f);
	}

 

	@Override
	public View createView(LayoutInflater inflater, ViewGroup root) {
		
		return inflater.inflate(layoutRes, root, false);
	}
 

}
