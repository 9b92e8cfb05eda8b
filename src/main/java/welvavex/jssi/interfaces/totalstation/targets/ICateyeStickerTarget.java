package welvavex.jssi.interfaces.totalstation.targets;

/** 
 * This interface represents the energy target type Cateye Sticker. 
 */
public interface ICateyeStickerTarget extends IPrismAdvancedTarget
{
}
