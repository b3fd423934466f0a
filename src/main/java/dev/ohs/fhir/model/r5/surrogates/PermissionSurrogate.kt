/*
 * Converts between the Permission model and a flat serializable form that follows the FHIR JSON
 * layout, where each primitive is split into a value field and an underscore-prefixed Element
 * field holding its id and extensions. Decoding fills the surrogate first, and toModel then builds
 * the Permission. fromModel flattens a Permission back into the surrogate before encoding. Absent
 * lists become empty lists in the model, and empty model lists become null in the surrogate.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Permission
import dev.ohs.fhir.model.r5.Permission.Justification
import dev.ohs.fhir.model.r5.Permission.PermissionRuleCombining
import dev.ohs.fhir.model.r5.Permission.PermissionStatus
import dev.ohs.fhir.model.r5.Permission.Rule
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.PermissionJustificationSerializer
import dev.ohs.fhir.model.r5.serializers.PermissionRuleSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any key missing from the input still decodes; required values
 * are checked only later in toModel.
 */
@Serializable
internal data class PermissionSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class) var meta: Meta? = null,
  @Serializable var implicitRules: String? = null,
  @Serializable var _implicitRules: Element? = null,
  @Serializable var language: String? = null,
  @Serializable var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) var text: Narrative? = null,
  @Serializable var contained: List<Resource>? = null,
  @Serializable var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable var status: String? = null,
  @Serializable var _status: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var asserter: Reference? = null,
  @Serializable var date: List<String?>? = null,
  @Serializable var _date: List<Element?>? = null,
  @Serializable(with = PeriodSerializer::class) var validity: Period? = null,
  @Serializable(with = PermissionJustificationSerializer::class)
  var justification: Justification? = null,
  @Serializable var combining: String? = null,
  @Serializable var _combining: Element? = null,
  @Serializable var rule: List<@Serializable(with = PermissionRuleSerializer::class) Rule>? = null,
) {
  /**
   * Rebuilds each primitive by joining its value with its underscore Element. status and combining
   * go through !! and fromCode, so both must be non-null here or the conversion throws.
   */
  fun toModel(): Permission {
    return Permission(
      id = this.id,
      meta = this.meta,
      implicitRules = Uri.of(value = this.implicitRules, element = this._implicitRules),
      language = Code.of(value = this.language, element = this._language),
      text = this.text,
      contained = this.contained ?: emptyList(),
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      status = Enumeration.of(
        value = PermissionStatus.fromCode(this.status!!),
        element = this._status
      ),
      asserter = this.asserter,
      date = if (this.date != null || this._date != null) {
        // When only one of the parallel date lists is present, the other is padded with nulls of
        // the same size so that zip keeps every entry; for example, date ["2020"] with no _date
        // pairs "2020" with null.
        val cardinality = this.date ?: List(this._date!!.size) { null }
        val element = this._date ?: List(this.date!!.size) { null }
        // Each value/element pair becomes one DateTime. If both lists are present with different
        // lengths, zip stops at the shorter one.
        cardinality.zip(element).map { (cardinality, element) ->
          DateTime.of(
            value = FhirDateTime.fromString(cardinality),
            element = element,
          )!!
        }
      } else {
        // Neither date nor _date was sent, so the model gets no dates.
        emptyList()
      },
      validity = this.validity,
      justification = this.justification,
      combining = Enumeration.of(
        value = PermissionRuleCombining.fromCode(this.combining!!),
        element = this._combining
      ),
      rule = this.rule ?: emptyList(),
    )
  }

  companion object {
    /**
     * Each list is kept only if it holds something. The date lists are kept only when at least one
     * entry is non-null, and null slots in _date become empty Element() so positions still line up
     * with date. For example, two dates where only the second has extensions give _date =
     * [Element(), thatElement].
     */
    fun fromModel(model: Permission): PermissionSurrogate {
      return PermissionSurrogate(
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
        status = model.status.value?.code,
        _status = model.status.toElement(),
        asserter = model.asserter,
        date = model.date.map { it.value?.toString() }.takeIf { it.any { it != null } },
        _date = model.date.map { it.toElement() }.takeIf { it.any { it != null } }
          ?.map { it ?: Element() },
        validity = model.validity,
        justification = model.justification,
        combining = model.combining.value?.code,
        _combining = model.combining.toElement(),
        rule = model.rule.takeIf { it.isNotEmpty() },
      )
    }
  }
}
