package welvavex.jssi.interfaces.totalstation.targets;

/** 
 * This interface represents the energy target type Reflective Foil Sticker. 
 */
public interface IReflectiveFoilStickerTarget extends IPrismAdvancedTarget
{
}
