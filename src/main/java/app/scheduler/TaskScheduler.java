/*
 * Runs delayed one-shot and repeating Runnables on one java.util.Timer that ticks once a second.
 * schedule queues a task and starts the timer on first use. On each tick, advanceClock bumps
 * tickCount and runDueTasks lets every queued task run if it is due, then drops one-shot tasks
 * that have run. Due time is each task's nextRunTime against the wall clock, so a task fires on
 * the first tick at or after that time, up to a second late. Tasks can be found by tag and
 * cancelled.
 */
package app.scheduler;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * <p>任务调度器<p/>
 */
public class TaskScheduler {

	/**
	 * A concurrent queue lets schedule and cancelTask run on other threads while the timer thread
	 * iterates it, without a ConcurrentModificationException.
	 */
	public final ConcurrentLinkedQueue<ScheduledTask> tasks = new ConcurrentLinkedQueue<ScheduledTask>();
	public Timer timer;
	public long tickCount = 0;

	public static final TaskScheduler instance = new TaskScheduler();

	/**
	 * 添加一个定时任务
	 * 
	 * @param task
	 */
	public void schedule(ScheduledTask task) {
		if (task == null) {
			return;
		}
		tasks.add(task);

		startTimer();
	}

	/**
	 * 启动计时器
	 */
	public final synchronized void startTimer() {
		// synchronized plus this null check keeps a single Timer. Later schedule calls reuse it.
		if (timer != null)
			return;

		timer = new Timer();
		// The first tick comes at once (delay 0), then every 1000 ms, on the Timer's own thread,
		// so every action runs there rather than on the caller's thread.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				onTimerTick(TaskScheduler.this);
			}
		}, 0, 1000L);
	}

	/**
	 * 是否包含任务
	 * @param tag 为 null 时匹配 tag 为 null 的任务
	 */
	public boolean hasTask(String tag){
		ArrayList<ScheduledTask> tasks = findTasks(tag);
		return tasks.size() > 0;
	}

	public static void onTimerTick(TaskScheduler instance){
		instance.advanceClock();
	}

	/**
	 * 处理计时
	 */
	public final void advanceClock() {
		++tickCount;

		runDueTasks();
	}

	/**
	 * 执行到时的任务
	 */
	public final void runDueTasks() {
		for (ScheduledTask task : tasks) {
			runTask(task);
			// An interval task never reports finished, so it stays queued until cancelTask removes
			// it.
			if (task.isFinished()) {
				cancelTask(task);
			}
		}
	}

	/**
	 * 执行任务
	 * 
	 * @param task
	 */
	public final void runTask(ScheduledTask task) {
		ScheduledTask.execute(task);
	}

	public static TaskScheduler getInstance() {
		return instance;
	}
	
	
	/**
	 * 取消任务
	 * @param task
	 */
	public void cancelTask(ScheduledTask task){
		if(task == null){
			return;
		}
		tasks.remove(task);
	}
	
	/**
	 * 根据TAG获取任务
	 * @param tag
	 */
	public ArrayList<ScheduledTask> findTasks(String tag){
		ArrayList<ScheduledTask> result = new ArrayList<TaskScheduler.ScheduledTask>(); 
 		for (ScheduledTask task : tasks) {
			// A null tag matches only tasks whose tag is null; a non-null tag needs an equal task
			// tag.
			if((tag == null && task.tag == null) || (task.tag != null && task.tag.equals(tag))){
				result.add(task);
			} 
		}
		
		return result;
	}

	public static class ScheduledTask {
		public static final int MODE_ONCE = 0;
		public static final int MODE_INTERVAL = 1;

		public final int mode;
		public long startTime;

		public long runCount = 0;
		public boolean running = false;

		public final String tag;
		public final Runnable action;

		public final int delayMs;
		public final int intervalMs;


		public long nextRunTime; 
		
		public ScheduledTask(String tag, int delayMs, Runnable action){
			mode = MODE_ONCE;
			this.tag = tag;
			this.delayMs = delayMs;
			this.intervalMs = 0;
			this.action = action;
			this.startTime = System.currentTimeMillis(); 
			// The delay counts from construction, not from schedule. An old task can run on the
			// first tick.
			this.nextRunTime = this.startTime + delayMs;
		}

		public ScheduledTask(String tag, int delayMs, int intervalMs, Runnable action) {
			this.mode = MODE_INTERVAL;
			this.tag = tag;
			this.delayMs = delayMs;
			this.intervalMs = intervalMs;
			this.action = action;
			this.startTime = System.currentTimeMillis();

			this.nextRunTime = this.startTime + delayMs;
		}

		public static void execute(ScheduledTask task) {
			task.runIfDue();
		}

		public boolean isRunning() {
			return this.running;
		}

		/**
		 * Synchronized so two concurrent calls cannot run the same task's action at once or race
		 * on runCount and nextRunTime.
		 */
		public final synchronized void runIfDue() {
			if (!this.isDue())
				return;
			if (action == null)
				return;

			this.running = true;
			++this.runCount;

			try {
				action.run();
			} catch (Exception ex) {
				// Catching here keeps one failing action from ending the timer thread, which would
				// stop every other task. nextRunTime is still advanced below.
				ex.printStackTrace();
			}

			// The next run counts from the end of this run. For example, with intervalMs 2500 and
			// a run at t=0, nextRunTime is 2500; the ticks at 1000 and 2000 are early, so the task
			// next fires near 3000.
			this.nextRunTime = System.currentTimeMillis() + intervalMs;

			this.running = false;
		}

		public boolean isFinished() {
			if (this.mode == MODE_ONCE) {
				return this.runCount > 0;
			}
			return false;
		}

		public boolean isDue() {
			long now = System.currentTimeMillis();
			if (this.mode == MODE_ONCE) {
				// runCount < 1 keeps a one-shot task from firing twice if it is still queued on a
				// later tick.
				return this.runCount < 1 && now >= nextRunTime;
			} else if (this.mode == MODE_INTERVAL) {
				return now >= nextRunTime;
			}

			return false;
		}
	}
}
