package welvavex.jssi.interfaces.totalstation.servo;

/**
 *  This event accompanies and is sent with the event which signals the changed turn-to state.
 **/
public class TurnToStateChangedEvent
{

	private TurnToState turnToState;

	public TurnToStateChangedEvent(TurnToState turnToState)
	{
		this.turnToState = turnToState;
	}

	/** return new TurnToState
	 **/
	public TurnToState getTurnToState()
	{
		return this.turnToState;
	}

	public void setTurnToState(TurnToState turnToState)
	{
		this.turnToState = turnToState;
	}

}
