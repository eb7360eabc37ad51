// Stand-in for the JieCaoVideoPlayer fork (fm.jiecao:jiecaovideoplayer with setBackBtnListen), not served by any registry.
package fm.jiecao.jcvideoplayer_lib;

public interface IBackBtnListen {
    void onBack();
}
