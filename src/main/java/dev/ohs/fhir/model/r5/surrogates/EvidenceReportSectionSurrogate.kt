/*
 * Converts an evidence report section between its flat serializable form and the
 * EvidenceReport.Section model, in both directions. Primitive fields title and mode travel as a
 * value plus an underscore-prefixed Element sibling, and each pair is merged into one model value
 * or split back out. Lists are nullable on this side but non-null in the model, so an absent list
 * and an empty one end up equal. Nested sections go through EvidenceReportSectionSerializer, so
 * subsections convert recursively through this same class.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.EvidenceReport
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceReportSectionSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a missing key in the input simply leaves its field null.
 */
@Serializable
internal data class EvidenceReportSectionSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var title: String? = null,
    var _title: Element? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var focus: CodeableConcept? = null,
    @Serializable(with = ReferenceSerializer::class)
    var focusReference: Reference? = null,
    var author: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
    @Serializable(with = NarrativeSerializer::class)
    var text: Narrative? = null,
    var mode: String? = null,
    var _mode: Element? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var orderedBy: CodeableConcept? = null,
    var entryClassifier: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    var entryReference: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
    var entryQuantity: List<@Serializable(with = QuantitySerializer::class) Quantity>? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var emptyReason: CodeableConcept? = null,
    var section:
        List<@Serializable(with = EvidenceReportSectionSerializer::class) EvidenceReport.Section>? =
        null,
) {
  /**
   * Null lists become empty lists here. The title is rebuilt from both the title string and the
   * _title element through String.of.
   */
  fun toModel(): EvidenceReport.Section {
    return EvidenceReport.Section(
        id = id,
        extension = extension.orEmpty(),
        modifierExtension = modifierExtension.orEmpty(),
        title = dev.ohs.fhir.model.r5.String.of(title, _title),
        focus = focus,
        focusReference = focusReference,
        author = author.orEmpty(),
        text = text,
        mode =
            mode?.let {
              // This runs only when the mode code string is present. If mode is null, any _mode
              // element is dropped even if it carries extensions.
              Enumeration.of(
                  EvidenceReport.ListMode.fromCode(it),
                  _mode,
              )
            },
        orderedBy = orderedBy,
        entryClassifier = entryClassifier.orEmpty(),
        entryReference = entryReference.orEmpty(),
        entryQuantity = entryQuantity.orEmpty(),
        emptyReason = emptyReason,
        section = section.orEmpty(),
    )
  }

  companion object {
    /**
     * This is the inverse of toModel. Empty model lists become null, so a section with no authors
     * gives author = null, and toModel turns that back into an empty list. Mode is split into its
     * enum code string and its element via toElement.
     */
    fun fromModel(model: EvidenceReport.Section): EvidenceReportSectionSurrogate {
      return EvidenceReportSectionSurrogate(
          id = model.id,
          extension = model.extension.takeUnless { it.isEmpty() },
          modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() },
          title = model.title?.value,
          _title = model.title?.toElement(),
          focus = model.focus,
          focusReference = model.focusReference,
          author = model.author.takeUnless { it.isEmpty() },
          text = model.text,
          mode = model.mode?.value?.code,
          _mode = model.mode?.toElement(),
          orderedBy = model.orderedBy,
          entryClassifier = model.entryClassifier.takeUnless { it.isEmpty() },
          entryReference = model.entryReference.takeUnless { it.isEmpty() },
          entryQuantity = model.entryQuantity.takeUnless { it.isEmpty() },
          emptyReason = model.emptyReason,
          section = model.section.takeUnless { it.isEmpty() },
      )
    }
  }
}
