/*
 * Lifecycle calls BannerSub makes on whichever banner adapter is current.
 */
package com.ixtadex.SlimeQuest;

public interface CommonInterface {
	public void show();
	public void hide();
	public void pause();
	public void resume();
	public void destroy();
}
