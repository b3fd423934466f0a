/*
 * Converts a FHIR R4B test report participant between its model form and a flat serializable form.
 * In the flat form, each primitive's value and its element data sit in paired fields, such as
 * `uri` and `_uri`. toModel builds the participant from the surrogate, and the companion's
 * fromModel does the reverse.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.TestReport
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [TestReport.Participant], holding primitive values and their
 * `_`-prefixed element companions separately.
 */
@Serializable
public data class TestReportParticipantSurrogate(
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
   * Type and uri are required here. A null type fails at `type!!`, and the `!!` after Uri.of fails
   * when that call returns null. Null extension lists become empty lists.
   */
  public fun toModel(): TestReport.Participant = TestReport.Participant(
    id = id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    type = Enumeration.of(TestReport.TestReportParticipantType.fromCode(type!!), _type),
    uri = Uri.of(uri, _uri)!!,
    display = dev.ohs.fhir.model.r4b.String.of(display, _display),
  )

  public companion object {
    // Empty extension lists are stored as null, so toModel turns them back into empty lists. The
    // type is stored as its enum code, with its element data in `_type`.
    public fun fromModel(model: TestReport.Participant): TestReportParticipantSurrogate =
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
