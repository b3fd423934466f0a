/*
 * Converts between the InsurancePlan model and a flat serializable form in which each primitive
 * field is split into a raw value and an underscore-prefixed Element partner. toModel rebuilds the
 * model's typed values by passing each pair to an of factory and turns absent lists into empty
 * ones. fromModel does the reverse: it splits typed values into value and Element and turns empty
 * lists into null. The two directions must stay mirrored field by field, or a round trip loses
 * data.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.InsurancePlan
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Field names match the serialized keys, so renaming a property changes the wire format.
 */
@Serializable
internal data class InsurancePlanSurrogate(
  var id: String? = null,
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var identifier: List<Identifier>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var type: List<CodeableConcept>? = null,
  var name: String? = null,
  var _name: Element? = null,
  var alias: List<String?>? = null,
  var _alias: List<Element?>? = null,
  var period: Period? = null,
  var ownedBy: Reference? = null,
  var administeredBy: Reference? = null,
  var coverageArea: List<Reference>? = null,
  var contact: List<InsurancePlan.Contact>? = null,
  var endpoint: List<Reference>? = null,
  var network: List<Reference>? = null,
  var coverage: List<InsurancePlan.Coverage>? = null,
  var plan: List<InsurancePlan.Plan>? = null,
) {
  /**
   * Builds a model with no null lists. Status is parsed only when a raw status string is present,
   * so a _status Element that arrives without a status value is discarded.
   */
  fun toModel(): InsurancePlan {
    // For alias, a missing side is padded with nulls to the other side's length before zipping, so
    // alias ["A","B"] with no _alias gives pairs (A,null) and (B,null). When both lists are
    // present, zip stops at the shorter one.
    return InsurancePlan(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: listOf(),
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      identifier = identifier ?: listOf(),
      status = status?.let { Enumeration.of(PublicationStatus.fromCode(it), _status) },
      type = type ?: listOf(),
      name = dev.ohs.fhir.model.r4b.String.of(name, _name),
      alias =
        if (alias != null || _alias != null) {
          (alias ?: List(_alias!!.size) { null })
            .zip(_alias ?: List(alias!!.size) { null })
            .map { dev.ohs.fhir.model.r4b.String.of(it.first, it.second)!! }
            .toList()
        } else {
          // When neither alias nor _alias is present, the model gets no aliases.
          listOf()
        },
      period = period,
      ownedBy = ownedBy,
      administeredBy = administeredBy,
      coverageArea = coverageArea ?: listOf(),
      contact = contact ?: listOf(),
      endpoint = endpoint ?: listOf(),
      network = network ?: listOf(),
      coverage = coverage ?: listOf(),
      plan = plan ?: listOf(),
    )
  }

  /**
   * Holds the reverse mapping, so that a surrogate can be built from a model before it is
   * serialized.
   */
  companion object {
    /**
     * Index alignment between alias and _alias is kept by filling null slots in _alias with an
     * empty Element() rather than removing them. For example, two aliases where only the second
     * has an Element give _alias [Element(), e2]. _alias is dropped only when no alias has an
     * Element at all.
     */
    fun fromModel(model: InsurancePlan): InsurancePlanSurrogate {
      return InsurancePlanSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.ifEmpty { null },
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        identifier = model.identifier.ifEmpty { null },
        status = model.status?.value?.code,
        _status = model.status?.toElement(),
        type = model.type.ifEmpty { null },
        name = model.name?.value,
        _name = model.name?.toElement(),
        // Dropped when every value is null (including when there are none)
        alias =
          model.alias
            .map { it.value }
            .toList()
            .takeUnless { values -> values.all { it == null } },
        _alias =
          model.alias
            .map { it.toElement() }
            .takeUnless { elements -> elements.all { it == null } }
            ?.map { it ?: Element() }
            ?.toList(),
        period = model.period,
        ownedBy = model.ownedBy,
        administeredBy = model.administeredBy,
        coverageArea = model.coverageArea.ifEmpty { null },
        contact = model.contact.ifEmpty { null },
        endpoint = model.endpoint.ifEmpty { null },
        network = model.network.ifEmpty { null },
        coverage = model.coverage.ifEmpty { null },
        plan = model.plan.ifEmpty { null },
      )
    }
  }
}
