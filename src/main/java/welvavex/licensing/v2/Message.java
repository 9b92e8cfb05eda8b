/*
 * Carries a status code along with source, error, detail, name, id and translation parameters,
 * filled by the full constructor and read back through getters.
 */
package welvavex.licensing.v2;

import java.util.List;

public class Message
{

    private int _status;
    private String _source;
    private String _error;
    private String _detail;
    private String _id;
    private String _name;

    /**
     * The list is stored exactly as passed, so later changes to the caller's list show through
     * getTranslationParameters.
     */
    private List<String> _translationParameters;

    /**
     * The parameter order differs from the field order, with name before id, so swapping the two
     * arguments stores each value in the wrong field.
     */
    public Message(int status, String source, String error, String detail, String name, String id, List<String> parameters)
    {
        this._status = status;
        this._source = source;
        this._error = error;
        this._detail = detail;
        this._id = id;
        this._name = name;
        this._translationParameters = parameters;
    }

    /**
     * Leaves every string and the parameter list null and the status at zero.
     */
    public Message(){

    }

    public String getDetail(){
        return _detail;
    }

    public String getError(){
        return _error;
    }

    public String getId(){
        return _id;
    }

    public String getName(){
        return _name;
    }

    public String getSource(){
        return _source;
    }

    public int getStatus(){
        return  _status;
    }

    public List<String> getTranslationParameters(){
        return _translationParameters;
    }
}
