/*
 * Converts a ConditionDefinition model to and from a flat serializable shape in which each
 * primitive is split into a raw value field and an underscore-prefixed Element field. The two
 * parts follow the FHIR JSON convention for primitives. toModel rebuilds the typed primitives from
 * each value and element pair and turns absent lists into empty lists. fromModel splits each
 * primitive back into its two parts and turns empty lists into null, so those fields can be left
 * out. The two methods are meant to mirror each other, so a field added to one needs the matching
 * change in the other.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.ConditionDefinition
import dev.ohs.fhir.model.r5.ContactDetail
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.UsageContext
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Every field has a default except code, so a payload without code fails at deserialization rather
 * than in toModel. The definition and _definition lists are parallel: index i of one belongs to
 * index i of the other.
 */
@Serializable
internal data class ConditionDefinitionSurrogate(
  val id: String? = null,
  val meta: Meta? = null,
  val implicitRules: String? = null,
  val _implicitRules: Element? = null,
  val language: String? = null,
  val _language: Element? = null,
  val text: Narrative? = null,
  val contained: List<Resource>? = null,
  val extension: List<Extension>? = null,
  val modifierExtension: List<Extension>? = null,
  val url: String? = null,
  val _url: Element? = null,
  val identifier: List<Identifier>? = null,
  val version: String? = null,
  val _version: Element? = null,
  val versionAlgorithm: ConditionDefinition.VersionAlgorithm? = null,
  val name: String? = null,
  val _name: Element? = null,
  val title: String? = null,
  val _title: Element? = null,
  val subtitle: String? = null,
  val _subtitle: Element? = null,
  val status: String? = null,
  val _status: Element? = null,
  val experimental: Boolean? = null,
  val _experimental: Element? = null,
  val date: String? = null,
  val _date: Element? = null,
  val publisher: String? = null,
  val _publisher: Element? = null,
  val contact: List<ContactDetail>? = null,
  val description: String? = null,
  val _description: Element? = null,
  val useContext: List<UsageContext>? = null,
  val jurisdiction: List<CodeableConcept>? = null,
  val code: CodeableConcept,
  val severity: CodeableConcept? = null,
  val bodySite: CodeableConcept? = null,
  val stage: CodeableConcept? = null,
  val hasSeverity: Boolean? = null,
  val _hasSeverity: Element? = null,
  val hasBodySite: Boolean? = null,
  val _hasBodySite: Element? = null,
  val hasStage: Boolean? = null,
  val _hasStage: Element? = null,
  val definition: List<String?>? = null,
  val _definition: List<Element?>? = null,
  val observation: List<ConditionDefinition.Observation>? = null,
  val medication: List<ConditionDefinition.Medication>? = null,
  val precondition: List<ConditionDefinition.Precondition>? = null,
  val team: List<Reference>? = null,
  val questionnaire: List<ConditionDefinition.Questionnaire>? = null,
  val plan: List<ConditionDefinition.Plan>? = null,
) {
  // Each primitive goes through its type's of(value, element) factory, so the id or extensions
  // stored in the underscore field are reattached to the value. Null list fields become empty
  // lists, so the model never holds a null list.
  fun toModel(): ConditionDefinition {
    // status is required here: the !! throws a NullPointerException when the payload has no
    // status. This happens even if _status is present, and it happens before
    // PublicationStatus.fromCode is reached.
    return ConditionDefinition(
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
      versionAlgorithm = versionAlgorithm,
      name = dev.ohs.fhir.model.r5.String.of(name, _name),
      title = dev.ohs.fhir.model.r5.String.of(title, _title),
      subtitle = dev.ohs.fhir.model.r5.String.of(subtitle, _subtitle),
      status = Enumeration.of(PublicationStatus.fromCode(status!!), _status),
      experimental = dev.ohs.fhir.model.r5.Boolean.of(experimental, _experimental),
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      publisher = dev.ohs.fhir.model.r5.String.of(publisher, _publisher),
      contact = contact ?: emptyList(),
      description = Markdown.of(description, _description),
      useContext = useContext ?: emptyList(),
      jurisdiction = jurisdiction ?: emptyList(),
      code = code,
      severity = severity,
      bodySite = bodySite,
      stage = stage,
      hasSeverity = dev.ohs.fhir.model.r5.Boolean.of(hasSeverity, _hasSeverity),
      hasBodySite = dev.ohs.fhir.model.r5.Boolean.of(hasBodySite, _hasBodySite),
      hasStage = dev.ohs.fhir.model.r5.Boolean.of(hasStage, _hasStage),
      // Pair each primitive value with its element, padding the missing side with nulls.
      definition =
        (definition ?: _definition)?.let {
          // If only _definition arrived, for example two elements carrying extensions, the values
          // become [null, null] so that each element still has a partner.
          val definitionList = definition ?: List(_definition!!.size) { null }
          // Likewise, values ["a", "b"] with no _definition are paired with [null, null]. Because
          // of the let, at least one list is non-null here, so only the missing side is padded.
          val _definitionList = _definition ?: List(definition!!.size) { null }
          // zip stops at the shorter list, so when both lists arrive with different lengths the
          // extra entries are dropped. The !! throws if Uri.of returns null for any pair.
          definitionList
            .zip(_definitionList) { valueString, valueElement ->
              Uri.of(valueString, valueElement)!!
            }
            .toList()
        } ?: emptyList(),
      observation = observation ?: emptyList(),
      medication = medication ?: emptyList(),
      precondition = precondition ?: emptyList(),
      team = team ?: emptyList(),
      questionnaire = questionnaire ?: emptyList(),
      plan = plan ?: emptyList(),
    )
  }

  // Holds the reverse conversion, so a surrogate can be built from a model without an existing
  // instance.
  companion object {
    /**
     * Splits each primitive into value and toElement(). Empty lists become null through takeIf, so
     * they are left out of the serialized output. status is read without a null check, so the
     * model always supplies one.
     */
    fun fromModel(model: ConditionDefinition): ConditionDefinitionSurrogate {
      return ConditionDefinitionSurrogate(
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
        versionAlgorithm = model.versionAlgorithm,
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
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        publisher = model.publisher?.value,
        _publisher = model.publisher?.toElement(),
        contact = model.contact.takeIf { it.isNotEmpty() },
        description = model.description?.value,
        _description = model.description?.toElement(),
        useContext = model.useContext.takeIf { it.isNotEmpty() },
        jurisdiction = model.jurisdiction.takeIf { it.isNotEmpty() },
        code = model.code,
        severity = model.severity,
        bodySite = model.bodySite,
        stage = model.stage,
        hasSeverity = model.hasSeverity?.value,
        _hasSeverity = model.hasSeverity?.toElement(),
        hasBodySite = model.hasBodySite?.value,
        _hasBodySite = model.hasBodySite?.toElement(),
        hasStage = model.hasStage?.value,
        _hasStage = model.hasStage?.toElement(),
        definition =
          model.definition
            .map { it.value }
            .takeIf { elements -> elements.any { it != null } },
        _definition =
          model.definition
            .map { it.toElement() }
            .takeIf { elements -> elements.any { it != null } }
            ?.map { it ?: Element() },
        observation = model.observation.takeIf { it.isNotEmpty() },
        medication = model.medication.takeIf { it.isNotEmpty() },
        precondition = model.precondition.takeIf { it.isNotEmpty() },
        team = model.team.takeIf { it.isNotEmpty() },
        questionnaire = model.questionnaire.takeIf { it.isNotEmpty() },
        plan = model.plan.takeIf { it.isNotEmpty() },
      )
    }
  }
}
