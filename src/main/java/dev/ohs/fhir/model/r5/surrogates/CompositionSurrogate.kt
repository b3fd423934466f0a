/*
 * Provides a flat, serializable mirror of the Composition model, used to move between the
 * kotlinx.serialization JSON shape and the richer model type. Each primitive FHIR field is held as
 * a raw value plus an underscore-prefixed Element for its id and extensions, following the FHIR
 * JSON convention. The toModel method joins those pairs back into typed primitives and turns
 * absent lists into empty ones. The fromModel method splits them apart again and turns empty lists
 * into null. Nested types are handled by the per-field serializers named in the annotations.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Composition
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.RelatedArtifact
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.UsageContext
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CompositionAttesterSerializer
import dev.ohs.fhir.model.r5.serializers.CompositionEventSerializer
import dev.ohs.fhir.model.r5.serializers.CompositionSectionSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.RelatedArtifactSerializer
import dev.ohs.fhir.model.r5.serializers.UsageContextSerializer
import kotlinx.serialization.Serializable

/**
 * Mutable data class whose fields line up with the Composition JSON keys. Every field except type
 * has a default, so a JSON object with no type key fails to decode. Complex values are encoded
 * through their dedicated serializers. Contained resources rely on the polymorphic serializer for
 * Resource.
 */
@Serializable
public data class CompositionSurrogate(
  public var id: String? = null,
  @Serializable(with = MetaSerializer::class)
  public var meta: Meta? = null,
  public var implicitRules: String? = null,
  public var _implicitRules: Element? = null,
  public var language: String? = null,
  public var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class)
  public var text: Narrative? = null,
  public var contained: List<Resource>? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var url: String? = null,
  public var _url: Element? = null,
  public var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  public var version: String? = null,
  public var _version: Element? = null,
  public var status: String? = null,
  public var _status: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var type: CodeableConcept,
  public var category: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  public var subject: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = ReferenceSerializer::class)
  public var encounter: Reference? = null,
  public var date: String? = null,
  public var _date: Element? = null,
  public var useContext: List<@Serializable(with = UsageContextSerializer::class) UsageContext>? = null,
  public var author: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  public var name: String? = null,
  public var _name: Element? = null,
  public var title: String? = null,
  public var _title: Element? = null,
  public var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  public var attester: List<@Serializable(with = CompositionAttesterSerializer::class) Composition.Attester>? = null,
  @Serializable(with = ReferenceSerializer::class)
  public var custodian: Reference? = null,
  public var relatesTo: List<@Serializable(with = RelatedArtifactSerializer::class) RelatedArtifact>? = null,
  public var event: List<@Serializable(with = CompositionEventSerializer::class) Composition.Event>? = null,
  public var section: List<@Serializable(with = CompositionSectionSerializer::class) Composition.Section>? = null,
) {
  // Builds a Composition by pairing each raw primitive with its underscore Element through the
  // matching of factory. For example, language "en" with _language carrying an extension becomes a
  // single Code holding both. Null lists become emptyList(), so the model never sees a null
  // collection. Three fields must be present. A null status throws NullPointerException before
  // fromCode is reached. A null result from DateTime.of for date also throws. So does a null
  // result from String.of for title. Optional primitives such as url or name stay null when of
  // returns null.
  public fun toModel(): Composition = Composition(
    id = id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained ?: emptyList(),
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    url = Uri.of(url, _url),
    identifier = identifier ?: emptyList(),
    version = dev.ohs.fhir.model.r5.String.of(version, _version),
    status = Enumeration.of(Composition.CompositionStatus.fromCode(status!!), _status),
    type = type,
    category = category ?: emptyList(),
    subject = subject ?: emptyList(),
    encounter = encounter,
    date = DateTime.of(FhirDateTime.fromString(date), _date)!!,
    useContext = useContext ?: emptyList(),
    author = author ?: emptyList(),
    name = dev.ohs.fhir.model.r5.String.of(name, _name),
    title = dev.ohs.fhir.model.r5.String.of(title, _title)!!,
    note = note ?: emptyList(),
    attester = attester ?: emptyList(),
    custodian = custodian,
    relatesTo = relatesTo ?: emptyList(),
    event = event ?: emptyList(),
    section = section ?: emptyList(),
  )

  // Holds the reverse conversion, so callers can go from model to surrogate without an instance.
  public companion object {
    // Splits each model primitive into its value and toElement() parts so the two halves can be
    // written as separate JSON keys. Empty lists are mapped to null through takeIf, which leaves
    // those fields at their defaults instead of writing empty arrays. A model with no notes
    // therefore gives note = null, and toModel turns that back into emptyList(), so the round trip
    // keeps the list empty. Status is written as its code string and date through toString().
    // Status, date and title are read without null checks on the wrapper, unlike the optional
    // primitives, which use safe calls.
    public fun fromModel(model: Composition): CompositionSurrogate = CompositionSurrogate(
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
      url = model.url?.value,
      _url = model.url?.toElement(),
      identifier = model.identifier.takeIf { it.isNotEmpty() },
      version = model.version?.value,
      _version = model.version?.toElement(),
      status = model.status.value?.code,
      _status = model.status.toElement(),
      type = model.type,
      category = model.category.takeIf { it.isNotEmpty() },
      subject = model.subject.takeIf { it.isNotEmpty() },
      encounter = model.encounter,
      date = model.date.value?.toString(),
      _date = model.date.toElement(),
      useContext = model.useContext.takeIf { it.isNotEmpty() },
      author = model.author.takeIf { it.isNotEmpty() },
      name = model.name?.value,
      _name = model.name?.toElement(),
      title = model.title.value,
      _title = model.title.toElement(),
      note = model.note.takeIf { it.isNotEmpty() },
      attester = model.attester.takeIf { it.isNotEmpty() },
      custodian = model.custodian,
      relatesTo = model.relatesTo.takeIf { it.isNotEmpty() },
      event = model.event.takeIf { it.isNotEmpty() },
      section = model.section.takeIf { it.isNotEmpty() },
    )
  }
}
