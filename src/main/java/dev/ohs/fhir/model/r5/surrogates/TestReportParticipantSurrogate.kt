/*
 * Converts a TestReport.Participant to and from a flat serializable form that splits each
 * primitive into a raw value field and an underscore-prefixed Element holding that value's own id
 * and extensions. toModel rebuilds the model from this form, and fromModel flattens a model into
 * it.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.TestReport
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class TestReportParticipantSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var type: String? = null,
  var _type: Element? = null,
  var uri: String? = null,
  var _uri: Element? = null,
  var display: String? = null,
  var _display: Element? = null,
) {
  /**
   * The two !! make this throw a NullPointerException when type is null or when Uri.of returns
   * null; display may stay null. Null extension lists become empty.
   */
  fun toModel(): TestReport.Participant = TestReport.Participant(
    id = id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    type = Enumeration.of(TestReport.TestReportParticipantType.fromCode(type!!), _type),
    uri = Uri.of(uri, _uri)!!,
    display = dev.ohs.fhir.model.r5.String.of(display, _display),
  )

  companion object {
    // Empty extension lists map to null, and toModel's orEmpty turns them back into empty lists.
    fun fromModel(model: TestReport.Participant): TestReportParticipantSurrogate =
      TestReportParticipantSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type.value?.code,
        _type = model.type.toElement(),
        uri = model.uri.value,
        _uri = model.uri.toElement(),
        display = model.display?.value,
        _display = model.display?.toElement(),
      )
  }
}
