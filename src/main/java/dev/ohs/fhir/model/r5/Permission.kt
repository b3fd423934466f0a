/*
 * Models the FHIR R5 Permission resource as immutable data classes, with one mutable Builder for
 * the top-level resource. A Permission carries a required status and a required rule-combining
 * code, plus an optional justification and a list of Rule entries. Each Rule nests Data entries
 * (which hold Data.Resource references) and Activity entries. An edit goes instance → toBuilder →
 * change the Builder's vars → build: toBuilder turns each element that has a builder into that
 * builder, and build turns it back. The nested enums map between code strings and constants
 * through toString and fromCode, and each @Serializable type names its own serializer class for
 * kotlinx.serialization.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.PermissionJustificationSerializer
import dev.ohs.fhir.model.r5.serializers.PermissionRuleActivitySerializer
import dev.ohs.fhir.model.r5.serializers.PermissionRuleDataResourceSerializer
import dev.ohs.fhir.model.r5.serializers.PermissionRuleDataSerializer
import dev.ohs.fhir.model.r5.serializers.PermissionRuleSerializer
import dev.ohs.fhir.model.r5.serializers.PermissionSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * status and combining are the only constructor parameters without defaults, so they must always
 * be given. Every other field starts as null or an empty list. The constructor does no validation,
 * so an empty rule list or a null validity is accepted as given.
 */
@Serializable(with = PermissionSerializer::class)
data class Permission(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<dev.ohs.fhir.model.r5.Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val status: Enumeration<Permission.PermissionStatus>,
  val asserter: Reference? = null,
  val date: List<DateTime> = emptyList(),
  val validity: Period? = null,
  val justification: Permission.Justification? = null,
  val combining: Enumeration<Permission.PermissionRuleCombining>,
  val rule: List<Permission.Rule> = emptyList(),
) : DomainResource() {
  /**
   * Starts the Builder from the two required values, then fills each optional field. Single
   * elements become their own builders through ?.toBuilder(), so a null stays null. Lists are
   * mapped element by element into new MutableLists, so adding or removing items in the builder's
   * lists leaves this instance's lists as they were.
   */
  override fun toBuilder(): Builder =
    Builder(status, combining).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.asserter = asserter?.toBuilder()
      it.date = date.map { item -> item.toBuilder() }.toMutableList()
      it.validity = validity?.toBuilder()
      // Justification and Rule have no builders, so the same instances are handed over; rule gets
      // a new MutableList holding them. To change one rule, replace its element in the list, for
      // example with a copy() of it.
      it.justification = justification
      it.rule = rule.toMutableList()
    }

  /**
   * Holds status and combining as constructor vars because the built Permission cannot exist
   * without them. All other vars default to null or empty lists, so Builder(status,
   * combining).build() yields a Permission with only those two set. The vars are public and
   * mutable, and build may be called again after further edits.
   */
  class Builder(
    var status: Enumeration<Permission.PermissionStatus>,
    var combining: Enumeration<Permission.PermissionRuleCombining>,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var asserter: Reference.Builder? = null
    var date: MutableList<DateTime.Builder> = mutableListOf()
    var validity: Period.Builder? = null
    var justification: Permission.Justification? = null
    var rule: MutableList<Permission.Rule> = mutableListOf()

    /**
     * Converts each held builder back with build() and each list into a new read-only list via map
     * or toList. Each call therefore returns a Permission whose lists do not follow later changes
     * to the builder's lists. status, combining, justification and the rule elements are passed
     * through unchanged.
     */
    override fun build(): Permission =
      Permission(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        status = status,
        asserter = asserter?.build(),
        date = date.map { it.build() },
        validity = validity?.build(),
        justification = justification,
        combining = combining,
        rule = rule.toList(),
      )
  }

  /**
   * Codes for how a Rule.Data.Resource reference is to be read; its meaning field is typed with
   * this enum. Each constant keeps the code, its code system and a display text, but only code is
   * used by toString and fromCode.
   */
  enum class ConsentDataMeaning(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Instance("instance", "http://hl7.org/fhir/consent-data-meaning", "Instance"),
    Related("related", "http://hl7.org/fhir/consent-data-meaning", "Related"),
    Dependents("dependents", "http://hl7.org/fhir/consent-data-meaning", "Dependents"),
    Authoredby("authoredby", "http://hl7.org/fhir/consent-data-meaning", "AuthoredBy");

    /**
     * Returns the code rather than the constant name, so string templates and joins yield the wire
     * code: Authoredby prints as authoredby.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Scans entries for an exact, case-sensitive match on code, and the first match wins.
       * fromCode("related") returns Related. fromCode("AuthoredBy"), the display text, matches
       * nothing and throws IllegalArgumentException naming the code and the enum.
       */
      fun fromCode(code: kotlin.String): ConsentDataMeaning =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ConsentDataMeaning")
    }
  }

  enum class ConsentProvisionType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Deny("deny", "http://hl7.org/fhir/consent-provision-type", "Deny"),
    Permit("permit", "http://hl7.org/fhir/consent-provision-type", "Permit");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): ConsentProvisionType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ConsentProvisionType")
    }
  }

  @Serializable(with = PermissionJustificationSerializer::class)
  data class Justification(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val basis: List<CodeableConcept> = emptyList(),
    val evidence: List<Reference> = emptyList(),
  ) : BackboneElement()

  /**
   * Holds the same six codes, system and displays as PermissionRuleCombining below. The combining
   * field of Permission and its Builder is typed with PermissionRuleCombining, not with this enum.
   */
  enum class PermissionCombining(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Deny_Overrides("deny-overrides", "http://hl7.org/fhir/permission-rule-combining", "Deny-overrides"),
    Permit_Overrides("permit-overrides", "http://hl7.org/fhir/permission-rule-combining", "Permit-overrides"),
    Ordered_Deny_Overrides("ordered-deny-overrides", "http://hl7.org/fhir/permission-rule-combining", "Ordered-deny-overrides"),
    Ordered_Permit_Overrides("ordered-permit-overrides", "http://hl7.org/fhir/permission-rule-combining", "Ordered-permit-overrides"),
    Deny_Unless_Permit("deny-unless-permit", "http://hl7.org/fhir/permission-rule-combining", "Deny-unless-permit"),
    Permit_Unless_Deny("permit-unless-deny", "http://hl7.org/fhir/permission-rule-combining", "Permit-unless-deny");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): PermissionCombining =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum PermissionCombining")
    }
  }

  /**
   * Has the same two codes and system as ConsentProvisionType. Rule.type is typed with
   * ConsentProvisionType, so a value of this enum cannot be assigned to it directly.
   */
  enum class PermissionProvisionType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Deny("deny", "http://hl7.org/fhir/consent-provision-type", "Deny"),
    Permit("permit", "http://hl7.org/fhir/consent-provision-type", "Permit");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): PermissionProvisionType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum PermissionProvisionType")
    }
  }

  enum class PermissionRuleCombining(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Deny_Overrides("deny-overrides", "http://hl7.org/fhir/permission-rule-combining", "Deny-overrides"),
    Permit_Overrides("permit-overrides", "http://hl7.org/fhir/permission-rule-combining", "Permit-overrides"),
    Ordered_Deny_Overrides("ordered-deny-overrides", "http://hl7.org/fhir/permission-rule-combining", "Ordered-deny-overrides"),
    Ordered_Permit_Overrides("ordered-permit-overrides", "http://hl7.org/fhir/permission-rule-combining", "Ordered-permit-overrides"),
    Deny_Unless_Permit("deny-unless-permit", "http://hl7.org/fhir/permission-rule-combining", "Deny-unless-permit"),
    Permit_Unless_Deny("permit-unless-deny", "http://hl7.org/fhir/permission-rule-combining", "Permit-unless-deny");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): PermissionRuleCombining =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum PermissionRuleCombining")
    }
  }

  enum class PermissionStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Active("active", "http://hl7.org/fhir/permission-status", "Active"),
    /**
     * Constant names replace hyphens with underscores, while the code keeps them.
     * fromCode("entered-in-error") returns Entered_In_Error, and its toString gives
     * entered-in-error. The display text "Entered in Error" is not accepted by fromCode.
     */
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/permission-status", "Entered in Error"),
    Draft("draft", "http://hl7.org/fhir/permission-status", "Draft"),
    Rejected("rejected", "http://hl7.org/fhir/permission-status", "Rejected");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): PermissionStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum PermissionStatus")
    }
  }

  /**
   * One rule of the permission. type is optional and typed with ConsentProvisionType. data and
   * activity nest further backbone elements, and limit is a plain list of concepts. Like the other
   * nested types here it has no builder, so it changes only through copy().
   */
  @Serializable(with = PermissionRuleSerializer::class)
  data class Rule(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: Enumeration<Permission.ConsentProvisionType>? = null,
    val data: List<Permission.Rule.Data> = emptyList(),
    val activity: List<Permission.Rule.Activity> = emptyList(),
    val limit: List<CodeableConcept> = emptyList(),
  ) : BackboneElement() {

    @Serializable(with = PermissionRuleActivitySerializer::class)
    data class Activity(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val actor: List<Reference> = emptyList(),
      val action: List<CodeableConcept> = emptyList(),
      val purpose: List<CodeableConcept> = emptyList(),
    ) : BackboneElement()

    @Serializable(with = PermissionRuleDataSerializer::class)
    data class Data(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val resource: List<Permission.Rule.Data.Resource> = emptyList(),
      val security: List<Coding> = emptyList(),
      val period: List<Period> = emptyList(),
      val expression: Expression? = null,
    ) : BackboneElement() {

      /**
       * Inside Data this name means the nested class, which is why Permission spells the
       * package-level Resource by its full path in contained. meaning and reference have no
       * defaults and must both be supplied.
       */
      @Serializable(with = PermissionRuleDataResourceSerializer::class)
      data class Resource(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val meaning: Enumeration<Permission.ConsentDataMeaning>,
        val reference: Reference,
      ) : BackboneElement()
    }
  }
}
