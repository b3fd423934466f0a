/*
 * Mirrors a Composition section as a flat, nullable shape that kotlinx.serialization can encode,
 * with each nested type routed through its own serializer. Nested sections use
 * CompositionSectionSerializer, so a tree of sections is encoded recursively. The companion's
 * fromModel builds the surrogate from the model before encoding, and toModel rebuilds the model
 * after decoding.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Composition
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CompositionSectionSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Used for serialization of Composition.section
 */
@Serializable
data class CompositionSectionSurrogate(
  var id: String?=null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension> ?= null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension> ?= null,
  var title: String ?= null,
  var _title: Element ?= null,
  @Serializable(with = CodeableConceptSerializer::class)
  var code: CodeableConcept ?= null,
  var author: List<@Serializable(with = ReferenceSerializer::class) Reference> ?= null,
  @Serializable(with = ReferenceSerializer::class)
  var focus: Reference ?= null,
  @Serializable(with = NarrativeSerializer::class)
  var text: Narrative ?= null,
  @Serializable(with = CodeableConceptSerializer::class)
  var orderedBy: CodeableConcept ?= null,
  var entry: List<@Serializable(with = ReferenceSerializer::class) Reference> ?= null,
  @Serializable(with = CodeableConceptSerializer::class)
  var emptyReason: CodeableConcept ?= null,
  var section: List<@Serializable(with = CompositionSectionSerializer::class) Composition.Section> ?= null,
) {

  companion object {
    /**
     * Copies each field from the model, but any empty list becomes null. For example, a section
     * with no authors gets author = null rather than an empty list.
     */
    fun fromModel(model: Composition.Section): CompositionSectionSurrogate {
      return CompositionSectionSurrogate(
          id = model.id,
          extension = model.extension.ifEmpty { null },
          modifierExtension = model.modifierExtension.ifEmpty { null },
          title = model.title?.value,
          _title = model.title?.toElement(),
          code = model.code,
          author = model.author.ifEmpty { null },
          focus = model.focus,
          text = model.text,
          orderedBy = model.orderedBy,
          entry = model.entry.ifEmpty { null },
          emptyReason = model.emptyReason,
          section = model.section.ifEmpty { null }
      )
    }
  }

  /**
   * Reverses fromModel, turning each null list back into an empty list. Both a missing list and an
   * empty list therefore decode to an empty list, so the model's list fields get a list even when
   * the input had none.
   */
  fun toModel(): Composition.Section {
    return Composition.Section(
        id = id,
        extension = extension ?: emptyList(),
        modifierExtension = modifierExtension ?: emptyList(),
        title = dev.ohs.fhir.model.r5.String.of(value = title, element = _title),
        code = code,
        author = author ?: emptyList(),
        focus = focus,
        text = text,
        orderedBy = orderedBy,
        entry = entry ?: emptyList(),
        emptyReason = emptyReason,
        section = section ?: emptyList()
    )
  }
}
