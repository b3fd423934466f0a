/*
 * Converts a PlanDefinition to and from a flat serializable shape. Each primitive property is
 * split into a raw value field and an underscore-prefixed Element field. On decode,
 * kotlinx.serialization fills this surrogate, and toModel recombines each pair into the model's
 * wrapper type. On encode, fromModel splits each wrapper back into its value and Element and hands
 * the nested types to the serializers named in the annotations. Empty model lists become null
 * here, and null lists become empty lists in the model, so a list keeps its contents across a
 * round trip.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.ContactDetail
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.PlanDefinition
import dev.ohs.fhir.model.r5.RelatedArtifact
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.UsageContext
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.PlanDefinitionActionSerializer
import dev.ohs.fhir.model.r5.serializers.PlanDefinitionActorSerializer
import dev.ohs.fhir.model.r5.serializers.PlanDefinitionAsNeededSerializer
import dev.ohs.fhir.model.r5.serializers.PlanDefinitionGoalSerializer
import dev.ohs.fhir.model.r5.serializers.PlanDefinitionSubjectSerializer
import dev.ohs.fhir.model.r5.serializers.PlanDefinitionVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.serializers.RelatedArtifactSerializer
import dev.ohs.fhir.model.r5.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a JSON object that lacks any key still decodes. Only toModel
 * then imposes requirements, such as a present status. Complex properties use the serializer named
 * on them, and list properties apply that serializer to each item.
 */
@Serializable
internal data class PlanDefinitionSurrogate(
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
  @Serializable(with = PlanDefinitionVersionAlgorithmSerializer::class)
  var versionAlgorithm: PlanDefinition.VersionAlgorithm? = null,
  var name: String? = null,
  var _name: Element? = null,
  var title: String? = null,
  var _title: Element? = null,
  var subtitle: String? = null,
  var _subtitle: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  var status: String? = null,
  var _status: Element? = null,
  var experimental: Boolean? = null,
  var _experimental: Element? = null,
  @Serializable(with = PlanDefinitionSubjectSerializer::class) var subject: PlanDefinition.Subject? = null,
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
  var copyrightLabel: String? = null,
  var _copyrightLabel: Element? = null,
  var approvalDate: String? = null,
  var _approvalDate: Element? = null,
  var lastReviewDate: String? = null,
  var _lastReviewDate: Element? = null,
  @Serializable(with = PeriodSerializer::class) var effectivePeriod: Period? = null,
  var topic: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var author: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var editor: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var reviewer: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var endorser: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var relatedArtifact: List<@Serializable(with = RelatedArtifactSerializer::class) RelatedArtifact>? = null,
  var library: List<String?>? = null,
  var _library: List<Element?>? = null,
  var goal: List<@Serializable(with = PlanDefinitionGoalSerializer::class) PlanDefinition.Goal>? = null,
  var actor: List<@Serializable(with = PlanDefinitionActorSerializer::class) PlanDefinition.Actor>? = null,
  var action: List<@Serializable(with = PlanDefinitionActionSerializer::class) PlanDefinition.Action>? = null,
  @Serializable(with = PlanDefinitionAsNeededSerializer::class) var asNeeded: PlanDefinition.AsNeeded? = null,
) {
  // Builds the model by pairing each value with its underscore Element. It also turns null lists
  // into empty lists and parses the date strings through FhirDateTime and FhirDate.
  fun toModel(): PlanDefinition {
    // convert each canonical string to Canonical
    val libraries =
      when {
        // With both lists absent the model gets no libraries. If only one list is present, the
        // other is replaced by a list of nulls of the same length so that zip pairs every entry.
        // For example, library ["a","b"] with no _library gives the pairs (a,null) and (b,null).
        // When both are present, zip stops at the shorter list, so extra entries in the longer one
        // are dropped. The !! throws if Canonical.of returns null for a pair.
        library == null && _library == null -> emptyList()
        else ->
          (library ?: List(_library!!.size) { null }).zip(_library ?: List(library!!.size) { null })
            .map { (str, element) ->
              Canonical.of(str, element)!!
            }
            .toList()
      }
    return PlanDefinition(
      id,
      meta,
      Uri.of(implicitRules, _implicitRules),
      Code.of(language, _language),
      text,
      contained ?: emptyList(),
      extension ?: emptyList(),
      modifierExtension ?: emptyList(),
      Uri.of(url, _url),
      identifier ?: emptyList(),
      dev.ohs.fhir.model.r5.String.of(version, _version),
      versionAlgorithm,
      dev.ohs.fhir.model.r5.String.of(name, _name),
      dev.ohs.fhir.model.r5.String.of(title, _title),
      dev.ohs.fhir.model.r5.String.of(subtitle, _subtitle),
      type,
      Enumeration.of(PublicationStatus.fromCode(status!!), _status),
      dev.ohs.fhir.model.r5.Boolean.of(experimental, _experimental),
      subject,
      DateTime.of(FhirDateTime.fromString(date), _date),
      dev.ohs.fhir.model.r5.String.of(publisher, _publisher),
      contact ?: emptyList(),
      Markdown.of(description, _description),
      useContext ?: emptyList(),
      jurisdiction ?: emptyList(),
      Markdown.of(purpose, _purpose),
      Markdown.of(usage, _usage),
      Markdown.of(copyright, _copyright),
      dev.ohs.fhir.model.r5.String.of(copyrightLabel, _copyrightLabel),
      Date.of(FhirDate.fromString(approvalDate), _approvalDate),
      Date.of(FhirDate.fromString(lastReviewDate), _lastReviewDate),
      effectivePeriod,
      topic ?: emptyList(),
      author ?: emptyList(),
      editor ?: emptyList(),
      reviewer ?: emptyList(),
      endorser ?: emptyList(),
      relatedArtifact ?: emptyList(),
      libraries,
      goal ?: emptyList(),
      actor ?: emptyList(),
      action ?: emptyList(),
      asNeeded,
    )
  }

  // The companion holds the reverse mapping, so callers can go from the model to the surrogate
  // without an existing instance.
  internal companion object {
    /**
     * Mirrors toModel field for field. Each optional wrapper yields both its value and its
     * Element, or null for both when the wrapper is absent. Status is read without a null check on
     * the wrapper itself, unlike the optional fields.
     */
    fun fromModel(model: PlanDefinition): PlanDefinitionSurrogate {
      // Both library lists below are built from this single pass. That keeps them in the same
      // order and at the same length, which toModel's zip relies on to pair each value with its
      // own Element.
      val libraryValuePairs = model.library.map { it.value to it.toElement() }

      return PlanDefinitionSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained =
          model.contained.ifEmpty {
            // An empty list becomes null so the surrogate holds the same absent state that toModel
            // maps back to an empty list. The same pattern repeats for every list property below.
            null
          },
        extension =
          model.extension.ifEmpty {
            null
          },
        modifierExtension =
          model.modifierExtension.ifEmpty {
            null
          },
        url = model.url?.value,
        _url = model.url?.toElement(),
        identifier =
          model.identifier.ifEmpty {
            null
          },
        version = model.version?.value,
        _version = model.version?.toElement(),
        versionAlgorithm = model.versionAlgorithm,
        name = model.name?.value,
        _name = model.name?.toElement(),
        title = model.title?.value,
        _title = model.title?.toElement(),
        subtitle = model.subtitle?.value,
        _subtitle = model.subtitle?.toElement(),
        type = model.type,
        status = model.status.value?.code,
        _status = model.status.toElement(),
        experimental = model.experimental?.value,
        _experimental = model.experimental?.toElement(),
        subject = model.subject,
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        publisher = model.publisher?.value,
        _publisher = model.publisher?.toElement(),
        contact =
          model.contact.ifEmpty {
            null
          },
        description = model.description?.value,
        _description = model.description?.toElement(),
        useContext =
          model.useContext.ifEmpty {
            null
          },
        jurisdiction =
          model.jurisdiction.ifEmpty {
            null
          },
        purpose = model.purpose?.value,
        _purpose = model.purpose?.toElement(),
        usage = model.usage?.value,
        _usage = model.usage?.toElement(),
        copyright = model.copyright?.value,
        _copyright = model.copyright?.toElement(),
        copyrightLabel = model.copyrightLabel?.value,
        _copyrightLabel = model.copyrightLabel?.toElement(),
        approvalDate = model.approvalDate?.value?.toString(),
        _approvalDate = model.approvalDate?.toElement(),
        lastReviewDate = model.lastReviewDate?.value?.toString(),
        _lastReviewDate = model.lastReviewDate?.toElement(),
        effectivePeriod = model.effectivePeriod,
        topic =
          model.topic.ifEmpty {
            null
          },
        author =
          model.author.ifEmpty {
            null
          },
        editor =
          model.editor.ifEmpty {
            null
          },
        reviewer =
          model.reviewer.ifEmpty {
            null
          },
        endorser =
          model.endorser.ifEmpty {
            null
          },
        relatedArtifact =
          model.relatedArtifact.ifEmpty {
            null
          },
        library =
          libraryValuePairs
            .map {
              // Keeps each library's raw canonical value, which may be null, in the model's
              // original order.
              it.first
            }
            .takeIf {
              // The value list is kept only if at least one entry is non-null. For example, two
              // libraries whose values are both null give library = null while _library may still
              // be present. toModel then pads the missing side with nulls of the matching length.
              it.any {
                it != null
              }
            },
        _library =
          libraryValuePairs
            .map {
              // Takes each library's Element in the same order as the values above, so index i in
              // both lists describes the same library.
              it.second
            }
            .takeIf {
              // The Element list is dropped entirely when no library has an Element, mirroring the
              // value list.
              it.any {
                it != null
              }
            }?.map {
              // Once at least one Element exists, every null entry becomes an empty Element. The
              // list therefore has one entry per library without null gaps. For example, Elements
              // [E1, null] become [E1, Element()], and zip in toModel pairs E1 with the first
              // value and the empty Element with the second.
              it ?: Element()
            },
        goal =
          model.goal.ifEmpty {
            null
          },
        actor =
          model.actor.ifEmpty {
            null
          },
        action =
          model.action.ifEmpty {
            null
          },
        asNeeded = model.asNeeded,
      )
    }
  }
}
