/*
 * Converts an EvidenceVariable to and from a flat serializable form laid out like FHIR JSON, where
 * each primitive is split into a plain value field and an underscore-prefixed Element field that
 * carries that value's id and extensions. fromModel splits each typed primitive into this pair and
 * turns empty lists into null. toModel joins each pair back together and turns null lists into
 * empty ones. Nested types are handled by the serializers named in the field annotations, so this
 * class converts only the top level. No state is kept apart from the surrogate's own fields.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.ContactDetail
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.EvidenceVariable
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.RelatedArtifact
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.UsageContext
import dev.ohs.fhir.model.r4b.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4b.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r4b.serializers.EvidenceVariableCategorySerializer
import dev.ohs.fhir.model.r4b.serializers.EvidenceVariableCharacteristicSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.RelatedArtifactSerializer
import dev.ohs.fhir.model.r4b.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r4b.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/** Surrogate for EvidenceVariable that assists with serialization. */
@Serializable
data class EvidenceVariableSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var url: String? = null,
  var _url: Element? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var version: String? = null,
  var _version: Element? = null,
  var name: String? = null,
  var _name: Element? = null,
  var title: String? = null,
  var _title: Element? = null,
  var shortTitle: String? = null,
  var _shortTitle: Element? = null,
  var subtitle: String? = null,
  var _subtitle: Element? = null,
  var status: String? = null,
  var _status: Element? = null,
  var date: String? = null,
  var _date: Element? = null,
  var description: String? = null,
  var _description: Element? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  var useContext: List<@Serializable(with = UsageContextSerializer::class) UsageContext>? = null,
  var publisher: String? = null,
  var _publisher: Element? = null,
  var contact: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var author: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var editor: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var reviewer: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var endorser: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var relatedArtifact: List<@Serializable(with = RelatedArtifactSerializer::class) RelatedArtifact>? = null,
  var actual: Boolean? = null,
  var _actual: Element? = null,
  var characteristicCombination: String? = null,
  var _characteristicCombination: Element? = null,
  var characteristic:
    List<@Serializable(with = EvidenceVariableCharacteristicSerializer::class) EvidenceVariable.Characteristic>? =
    null,
  var handling: String? = null,
  var _handling: Element? = null,
  var category:
    List<@Serializable(with = EvidenceVariableCategorySerializer::class) EvidenceVariable.Category>? =
    null,
) {
  // Rebuilds the model by passing each value and its underscore Element to the matching of
  // factory, so a primitive that arrived with only an id or extensions can still be carried over.
  // What of returns when both halves are null is up to those factories. Missing lists become empty
  // lists, which mirrors fromModel dropping empty ones: a model with no notes gives note = null in
  // the surrogate and emptyList() back here. status is required, so a surrogate without a status
  // string throws NullPointerException at the !! before any model is built.
  fun toModel(): EvidenceVariable =
    EvidenceVariable(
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
      version = dev.ohs.fhir.model.r4b.String.of(version, _version),
      name = dev.ohs.fhir.model.r4b.String.of(name, _name),
      title = dev.ohs.fhir.model.r4b.String.of(title, _title),
      shortTitle = dev.ohs.fhir.model.r4b.String.of(shortTitle, _shortTitle),
      subtitle = dev.ohs.fhir.model.r4b.String.of(subtitle, _subtitle),
      status =
        Enumeration.of(
          PublicationStatus.fromCode(status!!),
          _status,
        ),
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      description = Markdown.of(description, _description),
      note = note ?: emptyList(),
      useContext = useContext ?: emptyList(),
      publisher = dev.ohs.fhir.model.r4b.String.of(publisher, _publisher),
      contact = contact ?: emptyList(),
      author = author ?: emptyList(),
      editor = editor ?: emptyList(),
      reviewer = reviewer ?: emptyList(),
      endorser = endorser ?: emptyList(),
      relatedArtifact = relatedArtifact ?: emptyList(),
      actual = dev.ohs.fhir.model.r4b.Boolean.of(actual, _actual),
      characteristicCombination =
        characteristicCombination?.let {
          // The enumeration is built only when a code string is present, so an
          // _characteristicCombination Element that arrives without a code is dropped, not kept.
          // Unlike the plain primitives above, the Element alone never reaches the factory. What
          // an unrecognised code does is up to fromCode.
          Enumeration.of(
            EvidenceVariable.CharacteristicCombination.fromCode(it),
            _characteristicCombination,
          )
        },
      characteristic = characteristic ?: emptyList(),
      handling =
        handling?.let {
          // This follows the same rule as characteristicCombination: handling stays null unless a
          // code string is present, and a _handling Element on its own is discarded.
          Enumeration.of(EvidenceVariable.EvidenceVariableHandling.fromCode(it), _handling)
        },
      category = category ?: emptyList(),
    )

  // Holds the model-to-surrogate direction, so it can be called without an existing surrogate
  // instance.
  companion object {
    // Splits each typed primitive into its raw value (value, the enum's code, or the date's
    // toString) and its Element from toElement, which reverses the pairing that toModel does.
    // Empty lists become null so the field reads as absent instead of as an empty array, and
    // toModel turns that null back into an empty list. model.status is read without a safe call
    // because the model holds it as non-null, but its value can still be null. In that case the
    // surrogate gets status = null, and calling toModel on that surrogate would then throw at its
    // !!.
    fun fromModel(model: EvidenceVariable): EvidenceVariableSurrogate =
      EvidenceVariableSurrogate(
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
        name = model.name?.value,
        _name = model.name?.toElement(),
        title = model.title?.value,
        _title = model.title?.toElement(),
        shortTitle = model.shortTitle?.value,
        _shortTitle = model.shortTitle?.toElement(),
        subtitle = model.subtitle?.value,
        _subtitle = model.subtitle?.toElement(),
        status = model.status.value?.code,
        _status = model.status.toElement(),
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        description = model.description?.value,
        _description = model.description?.toElement(),
        note = model.note.takeIf { it.isNotEmpty() },
        useContext = model.useContext.takeIf { it.isNotEmpty() },
        publisher = model.publisher?.value,
        _publisher = model.publisher?.toElement(),
        contact = model.contact.takeIf { it.isNotEmpty() },
        author = model.author.takeIf { it.isNotEmpty() },
        editor = model.editor.takeIf { it.isNotEmpty() },
        reviewer = model.reviewer.takeIf { it.isNotEmpty() },
        endorser = model.endorser.takeIf { it.isNotEmpty() },
        relatedArtifact = model.relatedArtifact.takeIf { it.isNotEmpty() },
        actual = model.actual?.value,
        _actual = model.actual?.toElement(),
        characteristicCombination = model.characteristicCombination?.value?.code,
        _characteristicCombination = model.characteristicCombination?.toElement(),
        characteristic = model.characteristic.takeIf { it.isNotEmpty() },
        handling = model.handling?.value?.code,
        _handling = model.handling?.toElement(),
        category = model.category.takeIf { it.isNotEmpty() },
      )
  }
}
