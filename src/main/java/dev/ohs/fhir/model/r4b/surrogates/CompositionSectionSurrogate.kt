/*
 * Carries a Composition.Section in the flat shape used for serialization and converts it both
 * ways. toModel builds the model object, and the companion's fromModel takes one apart again. Each
 * primitive is held as a value plus an underscore-prefixed Element, following FHIR JSON, where the
 * Element carries the primitive's id and extensions. Lists are nullable here but non-null in the
 * model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Composition
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.CompositionSectionSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Nested sections are serialized with CompositionSectionSerializer, so a section tree of any depth
 * goes through this same surrogate.
 */
@Serializable
data class CompositionSectionSurrogate(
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
  @Serializable(with = NarrativeSerializer::class) var text: Narrative? = null,
  var mode: String? = null,
  var _mode: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var orderedBy: CodeableConcept? = null,
  var entry: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var emptyReason: CodeableConcept? = null,
  var section: List<@Serializable(with = CompositionSectionSerializer::class)
  Composition.Section>? = null,
) {
  /**
   * Null lists become empty lists. The mode is converted only when the mode string is present, so
   * a _mode Element without a mode string is not carried into the model.
   */
  fun toModel() =
    Composition.Section(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      title = dev.ohs.fhir.model.r4b.String.of(title, _title),
      code = code,
      author = author.orEmpty(),
      focus = focus,
      text = text,
      mode = mode?.let { Enumeration.of(Composition.ListMode.fromCode(it), _mode) },
      orderedBy = orderedBy,
      entry = entry.orEmpty(),
      emptyReason = emptyReason,
      section = section.orEmpty(),
  )

  companion object {
    // Empty lists become null, which reverses toModel's orEmpty. A missing title or mode leaves
    // both its value field and its underscore field null. The mode is stored as its code string,
    // and its id and extensions go into _mode through toElement.
    fun fromModel(model: Composition.Section) =
      CompositionSectionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        title = model.title?.value,
        _title = model.title?.toElement(),
        code = model.code,
        author = model.author.ifEmpty { null },
        focus = model.focus,
        text = model.text,
        mode = model.mode?.value?.code,
        _mode = model.mode?.toElement(),
        orderedBy = model.orderedBy,
        entry = model.entry.ifEmpty { null },
        emptyReason = model.emptyReason,
        section = model.section.ifEmpty { null },
    )
  }
}
