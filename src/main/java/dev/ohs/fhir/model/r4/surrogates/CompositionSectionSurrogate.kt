/*
 * Converts a Composition.Section between the model and the flat form kotlinx.serialization reads
 * and writes. Sections nest: the section list is handled by CompositionSectionSerializer, so each
 * child section passes through this same surrogate in turn. Lists become null when empty on the
 * way out and empty again on the way in, so an absent array and an empty one give the same model.
 * Title and mode are each split into a value field and an underscore field that holds their id and
 * extensions.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Composition
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.CompositionSectionSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any key may be missing from the input and no field is
 * required for a section.
 */
@Serializable
internal data class CompositionSectionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var title: String? = null,
  var _title: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var code: CodeableConcept? = null,
  var author: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = ReferenceSerializer::class)
  var focus: Reference? = null,
  @Serializable(with = NarrativeSerializer::class)
  var text: Narrative? = null,
  var mode: String? = null,
  var _mode: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var orderedBy: CodeableConcept? = null,
  var entry: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var emptyReason: CodeableConcept? = null,
  var section: List<@Serializable(with = CompositionSectionSerializer::class) Composition.Section>? = null,
) {
  /**
   * Mode is optional here. The Enumeration is built only when mode holds a code, so fromCode only
   * ever sees non-null codes, and a _mode that arrives without a mode is not carried into the
   * model. Missing lists become empty lists.
   */
  fun toModel(): Composition.Section =
    Composition.Section(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      title = dev.ohs.fhir.model.r4.String.of(title, _title),
      code = code,
      author = author.orEmpty(),
      focus = focus,
      text = text,
      mode = mode?.let { Enumeration.of(Composition.SectionMode.fromCode(it), _mode) },
      orderedBy = orderedBy,
      entry = entry.orEmpty(),
      emptyReason = emptyReason,
      section = section.orEmpty(),
    )

  companion object {
    // Uses takeIf to turn each empty list into null, matching the property defaults. Title and
    // mode are split into their value and _element parts.
    fun fromModel(model: Composition.Section): CompositionSectionSurrogate =
      CompositionSectionSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        title = model.title?.value,
        _title = model.title?.toElement(),
        code = model.code,
        author = model.author.takeIf { it.isNotEmpty() },
        focus = model.focus,
        text = model.text,
        mode = model.mode?.value?.code,
        _mode = model.mode?.toElement(),
        orderedBy = model.orderedBy,
        entry = model.entry.takeIf { it.isNotEmpty() },
        emptyReason = model.emptyReason,
        section = model.section.takeIf { it.isNotEmpty() },
      )
  }
}
