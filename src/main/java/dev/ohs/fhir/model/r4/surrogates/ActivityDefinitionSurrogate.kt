/*
 * Maps ActivityDefinition to a flat data class that kotlinx serialization can read and write, and
 * back again. Each primitive field is stored twice: once as its raw value (a String, Boolean or
 * enum code) and once as an underscore-prefixed Element. toModel merges each pair through the
 * matching of factory, parses date strings with FhirDateTime and FhirDate, and maps codes to enums
 * with fromCode; fromModel splits them again. Lists are null on the surrogate when empty and empty
 * on the model when absent. library is the only repeated primitive and is held as two parallel
 * lists.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.ActivityDefinition
import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.ContactDetail
import dev.ohs.fhir.model.r4.Date
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Dosage
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDate
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Markdown
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.RelatedArtifact
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.UsageContext
import dev.ohs.fhir.model.r4.serializers.ActivityDefinitionDynamicValueSerializer
import dev.ohs.fhir.model.r4.serializers.ActivityDefinitionParticipantSerializer
import dev.ohs.fhir.model.r4.serializers.ActivityDefinitionProductSerializer
import dev.ohs.fhir.model.r4.serializers.ActivityDefinitionSubjectSerializer
import dev.ohs.fhir.model.r4.serializers.ActivityDefinitionTimingSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r4.serializers.DosageSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4.serializers.RelatedArtifactSerializer
import dev.ohs.fhir.model.r4.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Every field except none defaults to null, so any of them may be absent in the input, yet status
 * is still required because toModel asserts it with !!. Nested types such as Subject, Timing,
 * Participant, Product and DynamicValue are handled by the serializers named in their annotations.
 * contained has no explicit serializer and so uses the one resolved for Resource itself. library
 * and _library hold nullable entries, so one list can carry a null at a position where the other
 * has a value.
 */
@Serializable
internal data class ActivityDefinitionSurrogate(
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
  var url: String? = null,
  var _url: Element? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var version: String? = null,
  var _version: Element? = null,
  var name: String? = null,
  var _name: Element? = null,
  var title: String? = null,
  var _title: Element? = null,
  var subtitle: String? = null,
  var _subtitle: Element? = null,
  var status: String? = null,
  var _status: Element? = null,
  var experimental: Boolean? = null,
  var _experimental: Element? = null,
  @Serializable(with = ActivityDefinitionSubjectSerializer::class)
  var subject: ActivityDefinition.Subject? = null,
  var date: String? = null,
  var _date: Element? = null,
  var publisher: String? = null,
  var _publisher: Element? = null,
  var contact: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var useContext: List<@Serializable(with = UsageContextSerializer::class) UsageContext>? = null,
  var jurisdiction: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var purpose: String? = null,
  var _purpose: Element? = null,
  var usage: String? = null,
  var _usage: Element? = null,
  var copyright: String? = null,
  var _copyright: Element? = null,
  var approvalDate: String? = null,
  var _approvalDate: Element? = null,
  var lastReviewDate: String? = null,
  var _lastReviewDate: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  var effectivePeriod: Period? = null,
  var topic: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var author: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var editor: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var reviewer: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var endorser: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var relatedArtifact: List<@Serializable(with = RelatedArtifactSerializer::class) RelatedArtifact>? = null,
  var library: List<String?>? = null,
  var _library: List<Element?>? = null,
  var kind: String? = null,
  var _kind: Element? = null,
  var profile: String? = null,
  var _profile: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var code: CodeableConcept? = null,
  var intent: String? = null,
  var _intent: Element? = null,
  var priority: String? = null,
  var _priority: Element? = null,
  var doNotPerform: Boolean? = null,
  var _doNotPerform: Element? = null,
  @Serializable(with = ActivityDefinitionTimingSerializer::class)
  var timing: ActivityDefinition.Timing? = null,
  @Serializable(with = ReferenceSerializer::class)
  var location: Reference? = null,
  var participant: List<@Serializable(with = ActivityDefinitionParticipantSerializer::class) ActivityDefinition.Participant>? = null,
  @Serializable(with = ActivityDefinitionProductSerializer::class)
  var product: ActivityDefinition.Product? = null,
  @Serializable(with = QuantitySerializer::class)
  var quantity: Quantity? = null,
  var dosage: List<@Serializable(with = DosageSerializer::class) Dosage>? = null,
  var bodySite: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var specimenRequirement: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var observationRequirement: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var observationResultRequirement: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var transform: String? = null,
  var _transform: Element? = null,
  var dynamicValue: List<@Serializable(with = ActivityDefinitionDynamicValueSerializer::class) ActivityDefinition.DynamicValue>? = null,
) {
  // Building the model throws a NullPointerException when status is missing. kind, intent and
  // priority are built only when their code is present, so an Element without a code is dropped.
  // For library, a missing list is replaced by a list of nulls as long as the other list. The two
  // are zipped by position, and mapNotNull drops pairs for which Canonical.of gives null. Example:
  // library = [a, b] with _library = null gives pairs (a, null) and (b, null). If both lists exist
  // with lengths 3 and 2, zip keeps only the first two pairs.
  fun toModel(): ActivityDefinition =
    ActivityDefinition(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      url = Uri.of(url, _url),
      identifier = identifier.orEmpty(),
      version = dev.ohs.fhir.model.r4.String.of(version, _version),
      name = dev.ohs.fhir.model.r4.String.of(name, _name),
      title = dev.ohs.fhir.model.r4.String.of(title, _title),
      subtitle = dev.ohs.fhir.model.r4.String.of(subtitle, _subtitle),
      status = Enumeration.of(PublicationStatus.fromCode(status!!), _status),
      experimental = dev.ohs.fhir.model.r4.Boolean.of(experimental, _experimental),
      subject = subject,
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      publisher = dev.ohs.fhir.model.r4.String.of(publisher, _publisher),
      contact = contact.orEmpty(),
      description = Markdown.of(description, _description),
      useContext = useContext.orEmpty(),
      jurisdiction = jurisdiction.orEmpty(),
      purpose = Markdown.of(purpose, _purpose),
      usage = dev.ohs.fhir.model.r4.String.of(usage, _usage),
      copyright = Markdown.of(copyright, _copyright),
      approvalDate = Date.of(FhirDate.fromString(approvalDate), _approvalDate),
      lastReviewDate = Date.of(FhirDate.fromString(lastReviewDate), _lastReviewDate),
      effectivePeriod = effectivePeriod,
      topic = topic.orEmpty(),
      author = author.orEmpty(),
      editor = editor.orEmpty(),
      reviewer = reviewer.orEmpty(),
      endorser = endorser.orEmpty(),
      relatedArtifact = relatedArtifact.orEmpty(),
      library = if (library == null && _library == null) emptyList() else (library ?: List(_library!!.size) { null }).zip(_library ?: List(library!!.size) { null }).mapNotNull { (v, e) -> Canonical.of(v, e) },
      kind = kind?.let { Enumeration.of(ActivityDefinition.ActivityDefinitionKind.fromCode(it), _kind) },
      profile = Canonical.of(profile, _profile),
      code = code,
      intent = intent?.let { Enumeration.of(ActivityDefinition.RequestIntent.fromCode(it), _intent) },
      priority = priority?.let { Enumeration.of(ActivityDefinition.RequestPriority.fromCode(it), _priority) },
      doNotPerform = dev.ohs.fhir.model.r4.Boolean.of(doNotPerform, _doNotPerform),
      timing = timing,
      location = location,
      participant = participant.orEmpty(),
      product = product,
      quantity = quantity,
      dosage = dosage.orEmpty(),
      bodySite = bodySite.orEmpty(),
      specimenRequirement = specimenRequirement.orEmpty(),
      observationRequirement = observationRequirement.orEmpty(),
      observationResultRequirement = observationResultRequirement.orEmpty(),
      transform = Canonical.of(transform, _transform),
      dynamicValue = dynamicValue.orEmpty(),
    )

  companion object {
    // Splits every primitive into a value and an element. Enum fields store their code string, and
    // date fields store the toString of their value, which toModel later parses back. status is
    // read without a safe call, because the model field is non-null. Empty lists become null via
    // takeIf. library is mapped twice from the same list, so the two parallel lists have equal
    // length, and each is kept only if at least one entry is non-null. Example: for two canonicals
    // whose toElement yields null, library is kept and _library is dropped.
    fun fromModel(model: ActivityDefinition): ActivityDefinitionSurrogate =
      ActivityDefinitionSurrogate(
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
        subtitle = model.subtitle?.value,
        _subtitle = model.subtitle?.toElement(),
        status = model.status.value?.code,
        _status = model.status.toElement(),
        experimental = model.experimental?.value,
        _experimental = model.experimental?.toElement(),
        subject = model.subject,
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        publisher = model.publisher?.value,
        _publisher = model.publisher?.toElement(),
        contact = model.contact.takeIf { it.isNotEmpty() },
        description = model.description?.value,
        _description = model.description?.toElement(),
        useContext = model.useContext.takeIf { it.isNotEmpty() },
        jurisdiction = model.jurisdiction.takeIf { it.isNotEmpty() },
        purpose = model.purpose?.value,
        _purpose = model.purpose?.toElement(),
        usage = model.usage?.value,
        _usage = model.usage?.toElement(),
        copyright = model.copyright?.value,
        _copyright = model.copyright?.toElement(),
        approvalDate = model.approvalDate?.value?.toString(),
        _approvalDate = model.approvalDate?.toElement(),
        lastReviewDate = model.lastReviewDate?.value?.toString(),
        _lastReviewDate = model.lastReviewDate?.toElement(),
        effectivePeriod = model.effectivePeriod,
        topic = model.topic.takeIf { it.isNotEmpty() },
        author = model.author.takeIf { it.isNotEmpty() },
        editor = model.editor.takeIf { it.isNotEmpty() },
        reviewer = model.reviewer.takeIf { it.isNotEmpty() },
        endorser = model.endorser.takeIf { it.isNotEmpty() },
        relatedArtifact = model.relatedArtifact.takeIf { it.isNotEmpty() },
        library = model.library.map { it.value }.takeIf { it.any { v -> v != null } },
        _library = model.library.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        kind = model.kind?.value?.code,
        _kind = model.kind?.toElement(),
        profile = model.profile?.value,
        _profile = model.profile?.toElement(),
        code = model.code,
        intent = model.intent?.value?.code,
        _intent = model.intent?.toElement(),
        priority = model.priority?.value?.code,
        _priority = model.priority?.toElement(),
        doNotPerform = model.doNotPerform?.value,
        _doNotPerform = model.doNotPerform?.toElement(),
        timing = model.timing,
        location = model.location,
        participant = model.participant.takeIf { it.isNotEmpty() },
        product = model.product,
        quantity = model.quantity,
        dosage = model.dosage.takeIf { it.isNotEmpty() },
        bodySite = model.bodySite.takeIf { it.isNotEmpty() },
        specimenRequirement = model.specimenRequirement.takeIf { it.isNotEmpty() },
        observationRequirement = model.observationRequirement.takeIf { it.isNotEmpty() },
        observationResultRequirement = model.observationResultRequirement.takeIf { it.isNotEmpty() },
        transform = model.transform?.value,
        _transform = model.transform?.toElement(),
        dynamicValue = model.dynamicValue.takeIf { it.isNotEmpty() },
      )
  }
}
