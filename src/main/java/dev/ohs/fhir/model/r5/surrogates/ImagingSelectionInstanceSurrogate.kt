/*
 * Maps an ImagingSelection.Instance to and from its serializable form. The scalar primitives uid
 * and number, and the repeated subset strings, are split into value and Element pairs. Nested 2D
 * and 3D regions are already model objects and go through their own serializers. toModel runs
 * after decoding, and fromModel runs before encoding.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Id
import dev.ohs.fhir.model.r5.ImagingSelection
import dev.ohs.fhir.model.r5.UnsignedInt
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ImagingSelectionInstanceImageRegion2DSerializer
import dev.ohs.fhir.model.r5.serializers.ImagingSelectionInstanceImageRegion3DSerializer
import kotlinx.serialization.Serializable

/**
 * All properties default to null, so a missing uid is caught in toModel rather than by the
 * decoder. The region lists are decoded by ImagingSelectionInstanceImageRegion2DSerializer and
 * ImagingSelectionInstanceImageRegion3DSerializer.
 */
@Serializable
internal data class ImagingSelectionInstanceSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var uid: String? = null,
  var _uid: Element? = null,
  var number: Int? = null,
  var _number: Element? = null,
  @Serializable(with = CodingSerializer::class) var sopClass: Coding? = null,
  var subset: List<String?>? = null,
  var _subset: List<Element?>? = null,
  var imageRegion2D: List<@Serializable(with = ImagingSelectionInstanceImageRegion2DSerializer::class) ImagingSelection.Instance.ImageRegion2D>? = null,
  var imageRegion3D: List<@Serializable(with = ImagingSelectionInstanceImageRegion3DSerializer::class) ImagingSelection.Instance.ImageRegion3D>? = null,
) {
  /**
   * uid is required: the !! throws when Id.of yields null, while number may be absent and becomes
   * an UnsignedInt. subset strings are zipped with their Elements by index; for example, subset
   * ["a"] with _subset absent gives the single pair ("a", null).
   */
  fun toModel(): ImagingSelection.Instance =
    ImagingSelection.Instance(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      uid = Id.of(uid, _uid)!!,
      number = UnsignedInt.of(number, _number),
      sopClass = sopClass,
      subset = if (subset == null && _subset == null) { emptyList() } else { (subset ?: List(_subset!!.size) { null }).zip(_subset ?: List(subset!!.size) { null }).map { (value, element) -> dev.ohs.fhir.model.r5.String.of(value, element)!! } },
      imageRegion2D = imageRegion2D.orEmpty(),
      imageRegion3D = imageRegion3D.orEmpty(),
    )

  companion object {
    // Empty region and extension lists become null, and toModel's orEmpty turns them back into
    // empty lists. uid is read without a null check, because the model always holds one.
    fun fromModel(model: ImagingSelection.Instance): ImagingSelectionInstanceSurrogate =
      ImagingSelectionInstanceSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        uid = model.uid.value,
        _uid = model.uid.toElement(),
        number = model.number?.value,
        _number = model.number?.toElement(),
        sopClass = model.sopClass,
        subset = model.subset.map { it.value }.takeUnless { it.all { v -> v == null } },
        _subset = model.subset.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        imageRegion2D = model.imageRegion2D.ifEmpty { null },
        imageRegion3D = model.imageRegion3D.ifEmpty { null },
      )
  }
}
