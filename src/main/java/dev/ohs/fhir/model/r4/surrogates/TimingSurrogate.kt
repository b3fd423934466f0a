/*
 * Converts a FHIR Timing between its JSON shape and the Timing model. Event date-times travel as
 * strings beside an index-aligned _event Element list. repeat and code are handed to their own
 * serializers and passed through unchanged.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Timing
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.TimingRepeatSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class TimingSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var event: List<String?>? = null,
  var _event: List<Element?>? = null,
  @Serializable(with = TimingRepeatSerializer::class)
  var repeat: Timing.Repeat? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var code: CodeableConcept? = null,
) {
  /**
   * event pads whichever of the two lists is absent with nulls and zips them, keeping only as many
   * entries as the shorter list. It parses each string with FhirDateTime.fromString and drops
   * pairs for which DateTime.of yields null. With both lists absent the result is an empty list.
   */
  fun toModel(): Timing =
    Timing(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      event = if (event == null && _event == null) emptyList() else (event ?: List(_event!!.size) { null }).zip(_event ?: List(event!!.size) { null }).mapNotNull { (v, e) -> DateTime.of(FhirDateTime.fromString(v), e) },
      repeat = repeat,
      code = code,
    )

  companion object {
    // Event strings come from each value's toString and are kept only if at least one is non-null;
    // the Element list follows the same test, and empty extension lists become null.
    fun fromModel(model: Timing): TimingSurrogate =
      TimingSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        event = model.event.map { it.value?.toString() }.takeIf { it.any { v -> v != null } },
        _event = model.event.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        repeat = model.repeat,
        code = model.code,
      )
  }
}
