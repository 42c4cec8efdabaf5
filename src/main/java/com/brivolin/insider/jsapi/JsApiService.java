package com.brivolin.insider.jsapi;

import com.google.common.base.Strings;
import com.brivolin.insider.debug.log.DpsLog;
import com.brivolin.insider.debug.log.DpsLogCategory;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public abstract class JsApiService
{
    ///////////////////////////// INSTANCE PROTECTED ///////////////////////////////

    protected boolean _active = false;
    protected Set<JsApiMediator> _mediators = new CopyOnWriteArraySet<JsApiMediator>();

    /**
     ---------------------------------------------------------------------------------------------
     Gets the JS API service name.
     @return - the name
     ---------------------------------------------------------------------------------------------
     */
    public abstract String getName();

    /**
     ---------------------------------------------------------------------------------------------
     Gets the JSON relevant to starting off the JS API service name.
     @return - the starting JSON
     ---------------------------------------------------------------------------------------------
     */
    protected abstract JSONObject getInitJson();

    /**
     ---------------------------------------------------------------------------------------------
     Registers the mediator and activates the JS API service the first time it's called.
     @param mediator - the mediator being activated
     @return - JSON associated with the entire service, if any
     ---------------------------------------------------------------------------------------------
     */
    public JSONObject activate(JsApiMediator mediator)
    {
        JSONObject json = null;
        _mediators.add(mediator);
        if (!_active)
        {
            _active = true;
            json = onActivate();
        }
        else
        {
            json = getInitJson();
        }

        return json;
    }

    /**
     ---------------------------------------------------------------------------------------------
     Unregisters the mediator, whose WebView is going away, so that it gets no more updates.
     @param mediator - the mediator being deactivated
     ---------------------------------------------------------------------------------------------
     */
    public void deactivate(JsApiMediator mediator)
    {
        _mediators.remove(mediator);
    }

    /**
     ---------------------------------------------------------------------------------------------
     Base handler for JS API actions. By default calls add and call.
     @param action - the JS API action
     ---------------------------------------------------------------------------------------------
     */
    public void processAction(JsApiAction action)
    {
        if (action.action.equals("add"))
        {
            add(action);
        }
        else if (action.action.equals("call"))
        {
            call(action);
        }
        else
        {
            DpsLog.w(DpsLogCategory.JS_BRIDGE, "Unknown JS action: %s", action.action);
        }
    }

    /**
     ---------------------------------------------------------------------------------------------
     By default, calls getInitJson.
     @return - the initialization JSON, if any
     ---------------------------------------------------------------------------------------------
     */
    public JSONObject onActivate()
    {
        return getInitJson();
    }

    /////////////////////////////////// PROTECTED  /////////////////////////////////////

    /**
     ---------------------------------------------------------------------------------------------
     Stub method for add actions for processActions.
     @param action - the JS API action
     ---------------------------------------------------------------------------------------------
     */
    protected void add(JsApiAction action)
    {

    }

    /**
     ---------------------------------------------------------------------------------------------
     Stub method for call actions for processActions.
     @param action - the JS API action
     ---------------------------------------------------------------------------------------------
     */
    protected void call(JsApiAction action)
    {

    }

    /**
     ---------------------------------------------------------------------------------------------
     Sends an update to all mediators.
     @param json - the update JSON
     ---------------------------------------------------------------------------------------------
     */
    protected void sendUpdate(JSONObject json)
    {
        sendUpdate(json, null);
    }

    /**
     ---------------------------------------------------------------------------------------------
     Sends an update to all mediators for the specified subpath.
     @param json - the update JSON
     @param subPath - the subpath of this JS API service's data to update
     ---------------------------------------------------------------------------------------------
     */
    protected void sendUpdate(JSONObject json, String subPath)
    {
        if (_active)
        {
            String fullPath = this.getName();
            if (!(Strings.isNullOrEmpty(subPath)))
            {
                fullPath += "." + subPath;
            }

            for (JsApiMediator mediator : _mediators)
            {
                mediator.sendJsonUpdate(json, fullPath);
            }
        }
    }

}
