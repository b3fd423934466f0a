/*
 * Converts an EvidenceReport.Section to and from a flat serializable form in which each primitive
 * is split into a plain value field and an underscore-prefixed Element field, following FHIR
 * JSON's paired-property layout. Nested values go through their own serializers, and child
 * sections recurse through EvidenceReportSectionSerializer. toModel and fromModel mirror each
 * other: fromModel turns empty lists into null, and toModel turns null back into empty lists, so
 * an empty list and an absent one give the same model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.EvidenceReport
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.EvidenceReportSectionSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer

import kotlinx.serialization.Serializable

/**
 * Lists are nullable, so an empty model list can be left as null here. mode holds the raw code
 * string, and _mode holds that code's Element data.
 */
@Serializable
public data class EvidenceReportSectionSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension:
    List<@Serializable(ExtensionSerializer::class) Extension>? =
    null,
  public var title: String? = null,
  public var _title: Element? = null,
  @Serializable(CodeableConceptSerializer::class) public var focus: CodeableConcept? = null,
  @Serializable(ReferenceSerializer::class) public var focusReference: Reference? = null,
  public var author: List<@Serializable(ReferenceSerializer::class) Reference>? = null,
  @Serializable(NarrativeSerializer::class) public var text: Narrative? = null,
  public var mode: String? = null,
  public var _mode: Element? = null,
  @Serializable(CodeableConceptSerializer::class) public var orderedBy: CodeableConcept? = null,
  public var entryClassifier:
    List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? =
    null,
  public var entryReference: List<@Serializable(ReferenceSerializer::class) Reference>? = null,
  public var entryQuantity:
    List<@Serializable(QuantitySerializer::class) Quantity>? =
    null,
  @Serializable(CodeableConceptSerializer::class) public var emptyReason: CodeableConcept? = null,
  public var section: List<@Serializable(EvidenceReportSectionSerializer::class) EvidenceReport.Section>? = null,
) {
  /**
   * Rebuilds the model by joining each value with its underscore companion. For example, title and
   * _title are merged by the r4b String.of, and every null list becomes an empty list.
   */
  public fun toModel(): EvidenceReport.Section =
    EvidenceReport.Section(
      id = id,
      `extension` = `extension` ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      title = dev.ohs.fhir.model.r4b.String.of(title, _title),
      focus = focus,
      focusReference = focusReference,
      author = author ?: emptyList(),
      text = text,
      mode =
        mode?.let {
          // This runs only when a mode code string exists. If only _mode is set and mode is null,
          // the result has no mode, and the _mode data is not carried into the model.
          Enumeration.of(
            EvidenceReport.ListMode.fromCode(it),
            _mode,
          )
        },
      orderedBy = orderedBy,
      entryClassifier = entryClassifier ?: emptyList(),
      entryReference = entryReference ?: emptyList(),
      entryQuantity = entryQuantity ?: emptyList(),
      emptyReason = emptyReason,
      section = section ?: emptyList(),
    )

  public companion object {
    // Each model list is replaced by null when it is empty. For example, author = emptyList()
    // becomes null here, and toModel restores it as emptyList(). Title and mode are each split
    // into a plain value plus toElement() data.
    public fun fromModel(model: EvidenceReport.Section): EvidenceReportSectionSurrogate {
      return EvidenceReportSectionSurrogate(
        id = model.id,
        `extension` = model.`extension`.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        title = model.title?.value,
        _title = model.title?.toElement(),
        focus = model.focus,
        focusReference = model.focusReference,
        author = model.author.takeIf { it.isNotEmpty() },
        text = model.text,
        mode = model.mode?.value?.code,
        _mode = model.mode?.toElement(),
        orderedBy = model.orderedBy,
        entryClassifier = model.entryClassifier.takeIf { it.isNotEmpty() },
        entryReference = model.entryReference.takeIf { it.isNotEmpty() },
        entryQuantity = model.entryQuantity.takeIf { it.isNotEmpty() },
        emptyReason = model.emptyReason,
        section = model.section.takeIf { it.isNotEmpty() },
      )
    }
  }
}
