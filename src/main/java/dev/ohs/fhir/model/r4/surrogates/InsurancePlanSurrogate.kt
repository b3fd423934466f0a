/*
 * Converts between the InsurancePlan model and a flat serializable surrogate in which each FHIR
 * primitive is split into a raw value field and an underscore-prefixed Element field, following
 * the FHIR JSON convention. toModel merges each pair back into one typed primitive and turns
 * absent lists into empty ones. fromModel does the reverse, splitting primitives and turning empty
 * lists into null. The two directions share no state, and they can be called in any order.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.InsurancePlan
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.InsurancePlanContactSerializer
import dev.ohs.fhir.model.r4.serializers.InsurancePlanCoverageSerializer
import dev.ohs.fhir.model.r4.serializers.InsurancePlanPlanSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * The fields mirror the InsurancePlan model one to one, with complex types bound to their own
 * serializers. The primitive fields implicitRules, language, status, name and alias each carry a
 * matching underscore field that holds the primitive's Element part.
 */
@Serializable
public data class InsurancePlanSurrogate(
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
    var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
    var status: String? = null,
    var _status: Element? = null,
    var type: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    var name: String? = null,
    var _name: Element? = null,
    var alias: List<String?>? = null,
    var _alias: List<Element?>? = null,
    @Serializable(with = PeriodSerializer::class)
    var period: Period? = null,
    @Serializable(with = ReferenceSerializer::class)
    var ownedBy: Reference? = null,
    @Serializable(with = ReferenceSerializer::class)
    var administeredBy: Reference? = null,
    var coverageArea: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
    var contact: List<@Serializable(with = InsurancePlanContactSerializer::class) InsurancePlan.Contact>? = null,
    var endpoint: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
    var network: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
    var coverage: List<@Serializable(with = InsurancePlanCoverageSerializer::class) InsurancePlan.Coverage>? = null,
    var plan: List<@Serializable(with = InsurancePlanPlanSerializer::class) InsurancePlan.Plan>? = null,
) {
  // Each value and Element pair is rebuilt through the matching of factory (Uri, Code, String or
  // Enumeration). Null lists become empty lists, so the model never holds a null collection.
  // Status is built only when the status code string is present. When the code is null, the status
  // is null and any _status element is not used.
  public fun toModel(): InsurancePlan =
      InsurancePlan(
          id = this.id,
          meta = this.meta,
          implicitRules = Uri.of(implicitRules, _implicitRules),
          language = Code.of(language, _language),
          text = this.text,
          contained = contained ?: listOf(),
          extension = extension ?: listOf(),
          modifierExtension = modifierExtension ?: listOf(),
          identifier = identifier ?: listOf(),
          status =
              status?.let { Enumeration.of(PublicationStatus.fromCode(it), _status) },
          type = type ?: listOf(),
          name = dev.ohs.fhir.model.r4.String.of(name, _name),
          alias =
              if (alias == null && _alias == null) {
                // When only one side is present, a list of nulls of the same size pads the other
                // side. For example, alias ["A", "B"] with no _alias gives the pairs (A, null) and
                // (B, null). When both sides are present, zip keeps only as many pairs as the
                // shorter list has. Each pair must yield a non-null String, or the !! throws a
                // NullPointerException.
                listOf()
              } else {
                // Pair values with their elements, padding the missing side with nulls
                (alias ?: List(_alias!!.size) { null })
                    .zip(_alias ?: List(alias!!.size) { null })
                    .map { (value, element) -> dev.ohs.fhir.model.r4.String.of(value, element)!! }
                    .toList()
              },
          period = this.period,
          ownedBy = this.ownedBy,
          administeredBy = this.administeredBy,
          coverageArea = coverageArea ?: listOf(),
          contact = contact ?: listOf(),
          endpoint = endpoint ?: listOf(),
          network = network ?: listOf(),
          coverage = coverage ?: listOf(),
          plan = plan ?: listOf(),
      )

  // Being internal, fromModel can be called only from within the same module.
  internal companion object {
    // Empty model lists become null, the reverse of the null-to-empty step in toModel. For alias,
    // the value list is kept only if at least one value is non-null. The element list is kept only
    // if at least one toElement result is non-null, and its null entries are then replaced by
    // Element() so both lists keep the same length and positions. For example, aliases "A" with no
    // element and "B" with element e give alias ["A", "B"] and _alias [Element(), e].
    fun fromModel(model: InsurancePlan): InsurancePlanSurrogate =
        InsurancePlanSurrogate(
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
            alias = model.alias.map { it.value }.takeIf { l -> l.any { it != null } },
            _alias = model.alias.map { it.toElement() }.takeIf { l -> l.any { it != null } }
                ?.map { it ?: Element() },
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
