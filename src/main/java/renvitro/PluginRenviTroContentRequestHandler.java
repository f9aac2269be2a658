/*
 * Accepts plugin URLs and turns the last path segment into a class. An Activity subclass is
 * started for a result, with the query parameters as string extras. A Service subclass is bound
 * with auto-create. Any other class, or a name with no class, is NotHandled. Activity plugins
 * first wait on the lifecycle monitor for a host activity, so the request counts as handled
 * possibly before the plugin starts; its result comes back through the host's onActivityResult
 * under PluginResult.REQUEST_CODE.
 */
package renvitro;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import content.ContentRequest;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import lifecycle.ActivityLifecycleMonitor;
import log.Logger;
import plugin.BundledPluginRequest;
import plugin.PluginResult;
import plugin.PluginServiceConnection;
import plugin.ServicePluginRequest;
import requesthandler.ContentRequestHandler;
import requestresult.ContentRequestResult;

/**
 * Handles kgo://plugin/PLUGIN_ID?ARGS content requests; the id names the plugin's class, an
 * Activity started for a result or a Service that is bound.
 */
public final class PluginRenviTroContentRequestHandler implements ContentRequestHandler {
	public final Context context;
	public final ActivityLifecycleMonitor activityHost;

	public PluginRenviTroContentRequestHandler(Context context, ActivityLifecycleMonitor activityHost) {
		// Binding uses this application context, while starting an activity for a result needs the
		// host activity from the monitor.
		this.context = context.getApplicationContext();
		this.activityHost = activityHost;
	}

	@Override
	public boolean canHandleContentRequest(ContentRequest contentRequest) {
		boolean result = contentRequest.content.isPlugin();
		Logger.d("canHandleContentRequest: " + result);
		return result;
	}

	@Override
	public ContentRequestResult handleContentRequest(ContentRequest contentRequest) {
		Logger.d("handleContentRequest: " + contentRequest);
		String pluginId = contentRequest.content.uri.getLastPathSegment();
		Class<?> pluginClass;
		try {
			pluginClass = Class.forName(pluginId);
		} catch (ClassNotFoundException e) {
			return new ContentRequestResult.NotHandled(contentRequest, "Unknown plugin " + pluginId);
		}
		String url = contentRequest.content.toString();
		if (Activity.class.isAssignableFrom(pluginClass)) {
			BundledPluginRequest plugin = new BundledPluginRequest(pluginClass, pluginId, url);
			plugin.arguments = new Bundle();
			// Each distinct name is visited once, so a repeated name yields a single string extra;
			// for zoom=3 the Bundle holds zoom mapped to 3.
			for (String name : contentRequest.content.uri.getQueryParameterNames()) {
				plugin.arguments.putString(name, contentRequest.content.getParameter(name));
			}
			// This continuation only gets an outcome if the start had to wait for an activity. A
			// failure then is rethrown from resumeWith, and a success is dropped.
			startActivityPlugin(this, plugin, contentRequest, new Continuation<Object>() {
				@Override
				public CoroutineContext getContext() {
					return EmptyCoroutineContext.INSTANCE;
				}

				@Override
				public void resumeWith(Object result) {
					ResultKt.throwOnFailure(result);
				}
			});
			return ContentRequestResult.Handled.INSTANCE;
		}
		if (Service.class.isAssignableFrom(pluginClass)) {
			ServicePluginRequest plugin = new ServicePluginRequest(pluginClass, pluginId, url);
			plugin.connection = new PluginServiceConnection(plugin);
			// BIND_AUTO_CREATE creates the service if it is not running; the connection is kept on
			// the plugin request.
			context.bindService(new Intent(context, pluginClass), plugin.connection, Context.BIND_AUTO_CREATE);
			return ContentRequestResult.Handled.INSTANCE;
		}
		return new ContentRequestResult.NotHandled(contentRequest, "Unknown plugin " + pluginId);
	}

	/** Waits for an activity, then starts the plugin activity from it for a result. */
	public static Object startActivityPlugin(PluginRenviTroContentRequestHandler handler, BundledPluginRequest plugin, ContentRequest request, Continuation continuation) {
		StartActivityPluginContinuation state;
		// A StartActivityPluginContinuation whose state has the sign bit set marks a resumed call:
		// the bit is cleared and its saved fields are reused. Any other continuation is wrapped in
		// a fresh state object.
		if (continuation instanceof StartActivityPluginContinuation && (((StartActivityPluginContinuation)continuation).state & Integer.MIN_VALUE) != 0) {
			state = (StartActivityPluginContinuation)continuation;
			state.state -= Integer.MIN_VALUE;
		} else {
			state = new StartActivityPluginContinuation(handler, continuation);
		}
		Object activity = state.result;
		// On a resumed call, result holds what awaitActivity resumed with, and a failure there is
		// rethrown.
		ResultKt.throwOnFailure(activity);
		// State 0 is the first entry. plugin and request are saved here because a resumed call
		// reads them from the state, not from its parameters.
		if (state.state == 0) {
			state.plugin = plugin;
			state.request = request;
			state.state = 1;
			activity = handler.activityHost.awaitActivity(state);
			// If awaitActivity suspended, the marker goes back to the caller; otherwise the
			// returned activity is used at once.
			if (activity == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
				return activity;
			}
		}
		Activity host = (Activity)activity;
		Logger.d("startActivityPlugin: " + state.request);
		// The request code lets onActivityResult tell plugin results from others; the arguments
		// Bundle travels as the intent's extras.
		host.startActivityForResult(new Intent(host, state.plugin.pluginClass).putExtras(state.plugin.arguments), PluginResult.REQUEST_CODE);
		return Unit.INSTANCE;
	}
}
