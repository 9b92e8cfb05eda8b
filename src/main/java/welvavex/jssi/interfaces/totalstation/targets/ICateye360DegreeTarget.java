package welvavex.jssi.interfaces.totalstation.targets;

/** 
 * This interface represents the energy target type 360degree Cateye. 
 */
public interface ICateye360DegreeTarget extends IPrismAdvancedTarget
{
}
