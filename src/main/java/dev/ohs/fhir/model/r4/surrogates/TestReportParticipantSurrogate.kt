/*
 * Converts a test report participant to and from a flat serializable form. In that form, each
 * primitive is split into a raw value and a companion Element in the matching underscore-prefixed
 * field. fromModel flattens the model, and toModel rebuilds it from those pairs.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.TestReport
import dev.ohs.fhir.model.r4.Uri
import kotlinx.serialization.Serializable

@Serializable
public data class TestReportParticipantSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var type: String? = null,
  var _type: Element? = null,
  var uri: String? = null,
  var _uri: Element? = null,
  var display: String? = null,
  var _display: Element? = null,
) {
  /**
   * Null extension lists become empty lists. The type code must be present, because the !! throws
   * on null, and Uri.of must return a non-null Uri.
   */
  fun toModel(): TestReport.Participant {
    return TestReport.Participant(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      type = Enumeration.of(TestReport.TestReportParticipantType.fromCode(type!!), _type),
      uri = Uri.of(uri, _uri)!!,
      display = dev.ohs.fhir.model.r4.String.of(display, _display),
    )
  }

  public companion object {
    /**
     * Empty extension lists are stored as null, which toModel turns back into empty lists. The
     * display fields stay null when the model has no display.
     */
    public fun fromModel(model: TestReport.Participant): TestReportParticipantSurrogate {
      return TestReportParticipantSurrogate(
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
}
