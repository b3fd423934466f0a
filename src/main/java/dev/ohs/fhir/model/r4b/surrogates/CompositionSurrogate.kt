/*
 * Converts between the Composition model and a flat, serializable form of it, in both directions.
 * Each primitive model field is split into a raw value field and an underscore-prefixed Element
 * sibling, and the two are joined again on the way back. toModel rebuilds a Composition from the
 * decoded fields, and the companion's fromModel flattens one for encoding. Lists are nullable here
 * but never null in the model. So an empty model list becomes null when flattened and comes back
 * as an empty list.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Composition
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.CompositionAttesterSerializer
import dev.ohs.fhir.model.r4b.serializers.CompositionEventSerializer
import dev.ohs.fhir.model.r4b.serializers.CompositionRelatesToSerializer
import dev.ohs.fhir.model.r4b.serializers.CompositionSectionSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * The type parameter is the only one with no default, so decoding input without a type property
 * fails, while every other field may be absent. Nested values are handled by the serializers named
 * in the annotations.
 */
@Serializable
data class CompositionSurrogate(
    var id: String? = null,
    @Serializable(with = MetaSerializer::class)
    var meta: Meta? = null,
    var implicitRules: String? = null,
    var _implicitRules: Element? = null,
    var language: String? = null,
    var _language: Element? = null,
    @Serializable(with = NarrativeSerializer::class)
    var text: Narrative? = null,
    var contained: List<Resource>? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    @Serializable(with = IdentifierSerializer::class)
    var identifier: Identifier? = null,
    var status: String? = null,
    var _status: Element? = null,
    var type: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept,
    var category: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    @Serializable(with = ReferenceSerializer::class)
    var subject: Reference? = null,
    @Serializable(with = ReferenceSerializer::class)
    var encounter: Reference? = null,
    var date: String? = null,
    var _date: Element? = null,
    var author: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
    var title: String? = null,
    var _title: Element? = null,
    var confidentiality: String? = null,
    var _confidentiality: Element? = null,
    var attester: List<@Serializable(with = CompositionAttesterSerializer::class) Composition.Attester>? = null,
    @Serializable(with = ReferenceSerializer::class)
    var custodian: Reference? = null,
    var relatesTo: List<@Serializable(with = CompositionRelatesToSerializer::class) Composition.RelatesTo>? = null,
    var event: List<@Serializable(with = CompositionEventSerializer::class) Composition.Event>? = null,
    var section: List<@Serializable(with = CompositionSectionSerializer::class) Composition.Section>? = null,
) {
    // Fields the model treats as required are forced non-null here. A missing status throws at
    // status!!, even when _status is present. If DateTime.of or String.of gives null, the date or
    // title !! throws. Confidentiality is built only when its raw code is present, so a
    // _confidentiality with no code is dropped. Null lists become empty lists, so a missing
    // category gives an empty category list.
    fun toModel(): Composition =
        Composition(
      id = id,
            meta = meta,
            implicitRules = Uri.of(implicitRules, _implicitRules),
            language = Code.of(language, _language),
            text = text,
      contained = contained.takeUnless { it == null } ?: emptyList(),
            extension = extension ?: emptyList(),
            modifierExtension = modifierExtension ?: emptyList(),
            identifier = identifier,
            status = Enumeration.of(Composition.CompositionStatus.fromCode(status!!), _status),
      type = type,
            category = category ?: emptyList(),
            subject = subject,
            encounter = encounter,
            date = DateTime.of(FhirDateTime.fromString(date), _date)!!,
            author = author ?: emptyList(),
            title = dev.ohs.fhir.model.r4b.String.of(title, _title)!!,
            confidentiality = confidentiality?.let { Enumeration.of(Composition.Confidentiality.fromCode(it), _confidentiality) },
            attester = attester ?: emptyList(),
            custodian = custodian,
            relatesTo = relatesTo ?: emptyList(),
            event = event ?: emptyList(),
            section = section ?: emptyList(),
    )

    // Holds the reverse mapping, so it can be called without an existing surrogate instance.
    companion object {
        // Each primitive is read twice: once for its raw value, and once through toElement for its
        // Element part. For example, a title's text goes to title and its Element goes to _title.
        // Status, date and title are read without a null check on the wrapper, so the model must
        // hold them. Implicit rules, language and confidentiality use ?. and may be null. takeIf
        // turns each empty list into null, which matches the parameter default, and toModel's ?:
        // emptyList() restores it.
        fun fromModel(model: Composition): CompositionSurrogate = CompositionSurrogate(
      id = model.id,
            meta = model.meta,
            implicitRules = model.implicitRules?.value,
            _implicitRules = model.implicitRules?.toElement(),
            language = model.language?.value,
            _language = model.language?.toElement(),
            text = model.text,
            contained = model.contained.takeIf { it.isNotEmpty() },
            extension = model.extension.takeIf { it.isNotEmpty() },
            modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
            identifier = model.identifier,
            status = model.status.value?.code,
            _status = model.status.toElement(),
            type = model.type,
            category = model.category.takeIf { it.isNotEmpty() },
            subject = model.subject,
            encounter = model.encounter,
            date = model.date.value?.toString(),
            _date = model.date.toElement(),
            author = model.author.takeIf { it.isNotEmpty() },
            title = model.title.value,
            _title = model.title.toElement(),
            confidentiality = model.confidentiality?.value?.code,
            _confidentiality = model.confidentiality?.toElement(),
            attester = model.attester.takeIf { it.isNotEmpty() },
            custodian = model.custodian,
            relatesTo = model.relatesTo.takeIf { it.isNotEmpty() },
            event = model.event.takeIf { it.isNotEmpty() },
            section = model.section.takeIf { it.isNotEmpty() },
    )
  }
}
