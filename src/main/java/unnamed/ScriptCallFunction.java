/*
 * QuickJS call function that invokes a reflected Method on a target through one of three helpers
 * chosen by selector: JSObject, the QuickJS Spider, or Global.
 */
package unnamed;

import com.valraria.quickjs.crawler.Spider;
import com.valraria.quickjs.method.Global;
import com.whl.quickjs.wrapper.JSCallFunction;
import com.whl.quickjs.wrapper.JSObject;

import java.lang.reflect.Method;

public final class ScriptCallFunction implements JSCallFunction {
	public final Method method;
	public final Object target;
	public final int selector;

	/**
	 * Fixes selector at 2, the Global branch, so an instance built here always has a Global
	 * target.
	 */
	public ScriptCallFunction(final Global target, final Method method) {
		super();
		this.selector = 2;
		this.target = target;
		this.method = method;
	}

	@Override
	public Object call(final Object... args) {
		switch (selector) {
			case 0: return JSObject.a(this.method, target, args);
			case 1: return Spider.callMethod(this.method, target, args);
			default: final Method method;
			// Any selector other than 0 or 1 casts target to Global. With the three-argument
			// constructor, a target of another type throws ClassCastException here.
			return Global.callGlobalMethod((Global) target, method = this.method, args);
		}
	}

	/**
	 * The argument order is method, target, selector, unlike the other constructor's
	 * target-then-method order.
	 */
	public ScriptCallFunction(final Method method, final Object target, int selector) {
		super();
		this.selector = selector;
		this.method = method;
		this.target = target;
	}
}
