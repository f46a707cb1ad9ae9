/*
 * A contract for setting named properties and tagged attributes, and for reporting an EditAction
 * along with property and attribute lists.
 */
package app.contract;

import app.edit.tool.EditAction;

import java.util.ArrayList;

public interface ProjectBridge {

    <T> void setProperty(String name, T property);

    <T> void setAttribute(String tag, T attribute);

    void trackEvent(EditAction action, ArrayList<Object> properties, ArrayList<Object> attributes);
}
