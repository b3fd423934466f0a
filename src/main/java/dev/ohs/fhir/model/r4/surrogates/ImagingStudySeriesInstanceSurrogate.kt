/*
 * Converts between the flat serialized form of an imaging study series instance and its model
 * type. Each primitive field travels as a raw value plus an underscore-prefixed Element carrying
 * its id and extensions. toModel merges each pair back into one typed value, and fromModel splits
 * them apart again.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Coding
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Id
import dev.ohs.fhir.model.r4.ImagingStudy
import dev.ohs.fhir.model.r4.UnsignedInt
import dev.ohs.fhir.model.r4.serializers.CodingSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * sopClass has no default, so input that lacks it fails to deserialize.
 */
@Serializable
internal data class ImagingStudySeriesInstanceSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension:
    List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  var uid: String? = null,
  var _uid: Element? = null,
  @Serializable(with = CodingSerializer::class) var sopClass: Coding,
  var number: Int? = null,
  var _number: Element? = null,
  var title: String? = null,
  var _title: Element? = null,
) {
  /**
   * Missing extension lists become empty lists. The non-null assertion throws if Id.of yields null
   * for the uid pair.
   */
  fun toModel() =
    ImagingStudy.Series.Instance(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      uid = Id.of(uid, _uid)!!,
      sopClass = sopClass,
      number = UnsignedInt.of(number, _number),
      title = dev.ohs.fhir.model.r4.String.of(title, _title),
    )

  companion object {
    // Empty extension lists become null so that they are left out. An unset number or title leaves
    // both its value and its Element null.
    fun fromModel(model: ImagingStudy.Series.Instance) =
      ImagingStudySeriesInstanceSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        uid = model.uid.value,
        _uid = model.uid.toElement(),
        sopClass = model.sopClass,
        number = model.number?.value,
        _number = model.number?.toElement(),
        title = model.title?.value,
        _title = model.title?.toElement(),
      )
  }
}
