/*
 * Converts an ImagingStudy series instance between its domain model and a flat serializable form
 * in which each primitive is split into a raw value field and an underscore-prefixed Element
 * field. toModel joins each pair back into one typed value, and fromModel splits them apart again.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Id
import dev.ohs.fhir.model.r4b.ImagingStudy
import dev.ohs.fhir.model.r4b.String as FhirString
import dev.ohs.fhir.model.r4b.UnsignedInt
import kotlinx.serialization.Serializable

@Serializable
internal data class ImagingStudySeriesInstanceSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var uid: String? = null,
  var _uid: Element? = null,
  var sopClass: Coding,
  var number: Int? = null,
  var _number: Element? = null,
  var title: String? = null,
  var _title: Element? = null,
) {
  /**
   * The !! makes uid mandatory: this throws if Id.of yields null for the given uid/_uid pair.
   * Absent extension lists become empty lists.
   */
  fun toModel(): ImagingStudy.Series.Instance =
    ImagingStudy.Series.Instance(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      uid = Id.of(uid, _uid)!!,
      sopClass = sopClass,
      number = UnsignedInt.of(number, _number),
      title = FhirString.of(title, _title),
    )

  companion object {
    // Empty extension lists are stored as null, and toModel turns null back into an empty list, so
    // a round trip keeps them empty.
    fun fromModel(model: ImagingStudy.Series.Instance) =
      model.run {
        ImagingStudySeriesInstanceSurrogate(
          id = id,
          extension = extension.takeIf { it.isNotEmpty() },
          modifierExtension = modifierExtension.takeIf { it.isNotEmpty() },
          uid = uid.value,
          _uid = uid.toElement(),
          sopClass = sopClass,
          number = number?.value,
          _number = number?.toElement(),
          title = title?.value,
          _title = title?.toElement(),
        )
      }
  }
}
