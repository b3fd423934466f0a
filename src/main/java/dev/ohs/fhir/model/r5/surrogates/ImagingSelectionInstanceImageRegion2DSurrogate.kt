/*
 * Converts the 2D image region of an ImagingSelection instance to and from its serializable JSON
 * form. Each coordinate's decimal value and its Element are kept in parallel lists. toModel runs
 * after decoding, and fromModel runs before encoding.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Decimal
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.ImagingSelection
import dev.ohs.fhir.model.r5.serializers.DoubleSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ImagingSelectionInstanceImageRegion2DSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var regionType: String? = null,
  var _regionType: Element? = null,
  var coordinate: List<@Serializable(with = DoubleSerializer::class) Double?>? = null,
  var _coordinate: List<Element?>? = null,
) {
  /**
   * regionType is required here: the !! throws when it is absent, and otherwise its code goes
   * through ImagingSelection2DGraphicType.fromCode. Coordinates are rebuilt like the other
   * repeated primitives: a missing side is padded with nulls, and the two lists are zipped by
   * index into Decimal values.
   */
  fun toModel(): ImagingSelection.Instance.ImageRegion2D =
    ImagingSelection.Instance.ImageRegion2D(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      regionType = Enumeration.of(ImagingSelection.ImagingSelection2DGraphicType.fromCode(regionType!!), _regionType),
      coordinate = if (coordinate == null && _coordinate == null) { emptyList() } else { (coordinate ?: List(_coordinate!!.size) { null }).zip(_coordinate ?: List(coordinate!!.size) { null }).map { (value, element) -> Decimal.of(value, element)!! } },
    )

  companion object {
    // Each Decimal value is turned into its string and parsed back as a Double, which is the type
    // that DoubleSerializer writes. For example, a value of 12.5 becomes the string "12.5" and
    // then the Double 12.5. Lists that are empty or all null become null.
    fun fromModel(model: ImagingSelection.Instance.ImageRegion2D): ImagingSelectionInstanceImageRegion2DSurrogate =
      ImagingSelectionInstanceImageRegion2DSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        regionType = model.regionType.value?.code,
        _regionType = model.regionType.toElement(),
        coordinate = model.coordinate.map { it.value?.toString()?.toDouble() }.takeUnless { it.all { v -> v == null } },
        _coordinate = model.coordinate.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
      )
  }
}
