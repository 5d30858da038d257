/*
 * Logs app entry and exit, and the creation and destruction of each screen, by counting live
 * activities through lifecycle callbacks. register must run first: it checks once whether the
 * router class can be loaded, then installs the callbacks. When activityCount goes from 0 to 1,
 * enterApp runs and also tells NetworkStateMonitor the app is active. When it returns to 0,
 * exitApp runs. recreatingCount makes a configuration-change destroy and create pair cancel out,
 * so a rotation is not logged as leaving and re-entering the app.
 */
package app.monitor

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.logupload.MappedLogger
import com.dorrerix.router.RouterPathUtil

/**
 * 앱 진입/종료와 화면 생성/소멸을 로그로 남기는 모니터
 */
object AppLifecycleMonitor {

    class ActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Example: a rotation destroys the activity with isChangingConfigurations true, which
            // raises recreatingCount to 1. The recreated activity's create uses that count up here
            // and leaves activityCount unchanged.
            if (recreatingCount > 0) {
                recreatingCount--
            } else {
                activityCount++
                if (activityCount == 1){
                    enterApp(activity)
                }
            }
            notifyPage(activity, "create")
        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityResumed(activity: Activity) {
            currentActivity = activity
        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {
            notifyPage(activity, "destroy")
            // This check comes after the destroy is logged, so recreated pages still log.
            // Returning early skips the decrement, so a rotation of the only activity does not
            // drop the count to 0 and fire exitApp.
            if (activity.isChangingConfigurations) {
                recreatingCount++
                return
            }
            activityCount--
            if (activityCount == 0){
                exitApp()
            }
        }
    }

    private var activityCount = 0

    private var recreatingCount = 0


    /**
     * Holds the last activity to reach onResume. Only this monitor can set it.
     */
    var currentActivity: Activity? = null
        private set

    private var routerPresent = false

    /**
     * 앱 시작 시 router 사용 가능 여부 판정
     */
    private fun checkRouterAvailable() {
        // Class.forName is done once at register time. notifyPage checks this flag before it
        // touches RouterPathUtil, so no page log references that class when it cannot be loaded.
        routerPresent = try {
            Class.forName("com.dorrerix.router.RouterPathUtil")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    /**
     * router 확인 후 Application.ActivityLifecycleCallbacks 등록
     */
    fun register(application: Application) {
        checkRouterAvailable()
        application.registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks())
    }

    private fun enterApp(activity: Activity){
        MappedLogger.sendLogMessage("appLifecycleLog enterApp")
        // Until this call, NetworkStateMonitor tracks state changes but does not log them.
        NetworkStateMonitor.onAppEntered()
    }

    private fun exitApp(){
        MappedLogger.sendLogMessage("appLifecycleLog exitApp")
    }

    /**
     * 화면 이벤트: 생성/소멸 로깅
     */
    private fun notifyPage(activity: Activity, event: String) {
        if (!routerPresent) return
        MappedLogger.sendLogMessage(
            "pageLog " + activity.javaClass.simpleName + " " + event
                    + " path: " + RouterPathUtil.getPath(activity)
        )
    }


}
