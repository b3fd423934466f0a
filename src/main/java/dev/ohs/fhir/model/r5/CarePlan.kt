/*
 * Models a FHIR R5 care plan as an immutable data class with a mutable Builder for edits.
 * toBuilder turns each nested value into its own builder, and build turns each builder back into a
 * value, so an edit goes instance, then toBuilder, then field changes, then build. status, intent
 * and subject have no default, so they are the Builder's constructor arguments, and every built
 * plan holds them. Activities pass through both directions without conversion. The two nested
 * enums map between their Kotlin constants and FHIR code strings.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.CarePlanActivitySerializer
import dev.ohs.fhir.model.r5.serializers.CarePlanSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * The annotation makes kotlinx.serialization use CarePlanSerializer instead of a generated
 * serializer, so CarePlanSerializer decides how these properties map to JSON, not their names
 * here.
 */
@Serializable(with = CarePlanSerializer::class)
data class CarePlan(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val instantiatesCanonical: List<Canonical> = emptyList(),
  val instantiatesUri: List<Uri> = emptyList(),
  val basedOn: List<Reference> = emptyList(),
  val replaces: List<Reference> = emptyList(),
  val partOf: List<Reference> = emptyList(),
  val status: Enumeration<CarePlan.CarePlanStatus>,
  val intent: Enumeration<CarePlan.CarePlanIntent>,
  val category: List<CodeableConcept> = emptyList(),
  val title: String? = null,
  val description: String? = null,
  val subject: Reference,
  val encounter: Reference? = null,
  val period: Period? = null,
  val created: DateTime? = null,
  val custodian: Reference? = null,
  val contributor: List<Reference> = emptyList(),
  val careTeam: List<Reference> = emptyList(),
  val addresses: List<CodeableReference> = emptyList(),
  val supportingInfo: List<Reference> = emptyList(),
  val goal: List<Reference> = emptyList(),
  val activity: List<CarePlan.Activity> = emptyList(),
  val note: List<Annotation> = emptyList(),
) : DomainResource() {
  /**
   * Starts from the three required values, then copies every other property onto the builder.
   * Nullable single values use ?. so an absent field stays null instead of becoming an empty
   * builder. Each list is mapped element by element into a new mutable list, so edits to the
   * builder's lists never reach this instance's lists.
   */
  override fun toBuilder(): Builder =
    Builder(status, intent, subject.toBuilder()).also {
      // id is a plain kotlin.String and is assigned directly. The String behind title and
      // description below is the model's own type, which has a builder.
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      // Each contained Resource becomes a builder through its own type's toBuilder, the same
      // override this class provides, so a contained resource of any kind keeps its concrete type.
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.instantiatesCanonical = instantiatesCanonical.map { item -> item.toBuilder() }.toMutableList()
      it.instantiatesUri = instantiatesUri.map { item -> item.toBuilder() }.toMutableList()
      it.basedOn = basedOn.map { item -> item.toBuilder() }.toMutableList()
      it.replaces = replaces.map { item -> item.toBuilder() }.toMutableList()
      it.partOf = partOf.map { item -> item.toBuilder() }.toMutableList()
      it.category = category.map { item -> item.toBuilder() }.toMutableList()
      it.title = title?.toBuilder()
      it.description = description?.toBuilder()
      it.encounter = encounter?.toBuilder()
      it.period = period?.toBuilder()
      it.created = created?.toBuilder()
      it.custodian = custodian?.toBuilder()
      it.contributor = contributor.map { item -> item.toBuilder() }.toMutableList()
      it.careTeam = careTeam.map { item -> item.toBuilder() }.toMutableList()
      it.addresses = addresses.map { item -> item.toBuilder() }.toMutableList()
      it.supportingInfo = supportingInfo.map { item -> item.toBuilder() }.toMutableList()
      it.goal = goal.map { item -> item.toBuilder() }.toMutableList()
      // Activities are not turned into builders. The list is copied into a new mutable list, but
      // its elements are the same Activity instances, and build hands those same instances to the
      // new plan.
      it.activity = activity.toMutableList()
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
    }

  /**
   * The three constructor parameters are the CarePlan properties without a default, so build
   * always has a value for them. Given a status, an intent and a subject builder, build with
   * nothing else set yields a plan whose lists are all empty and whose optional fields are all
   * null.
   */
  class Builder(
    var status: Enumeration<CarePlan.CarePlanStatus>,
    var intent: Enumeration<CarePlan.CarePlanIntent>,
    var subject: Reference.Builder,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    /**
     * Each builder gets fresh empty lists, so two builders never share one. The lists are var, so
     * a whole list can also be replaced, as toBuilder does.
     */
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var instantiatesCanonical: MutableList<Canonical.Builder> = mutableListOf()
    var instantiatesUri: MutableList<Uri.Builder> = mutableListOf()
    var basedOn: MutableList<Reference.Builder> = mutableListOf()
    var replaces: MutableList<Reference.Builder> = mutableListOf()
    var partOf: MutableList<Reference.Builder> = mutableListOf()
    var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    var title: String.Builder? = null
    var description: String.Builder? = null
    var encounter: Reference.Builder? = null
    var period: Period.Builder? = null
    var created: DateTime.Builder? = null
    var custodian: Reference.Builder? = null
    var contributor: MutableList<Reference.Builder> = mutableListOf()
    var careTeam: MutableList<Reference.Builder> = mutableListOf()
    var addresses: MutableList<CodeableReference.Builder> = mutableListOf()
    var supportingInfo: MutableList<Reference.Builder> = mutableListOf()
    var goal: MutableList<Reference.Builder> = mutableListOf()
    /**
     * Unlike the other lists, this one holds finished Activity values, not builders, and build
     * uses them unchanged.
     */
    var activity: MutableList<CarePlan.Activity> = mutableListOf()
    var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * Works in the reverse direction of toBuilder: each nested builder is built, nulls stay null,
     * and status, intent and activity pass through as they are. subject is built without ?.
     * because it is never null. Each call reads the builder's current fields, so later edits
     * followed by another build give a plan with those edits.
     */
    override fun build(): CarePlan =
      CarePlan(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        instantiatesCanonical = instantiatesCanonical.map { it.build() },
        instantiatesUri = instantiatesUri.map { it.build() },
        basedOn = basedOn.map { it.build() },
        replaces = replaces.map { it.build() },
        partOf = partOf.map { it.build() },
        status = status,
        intent = intent,
        category = category.map { it.build() },
        title = title?.build(),
        description = description?.build(),
        subject = subject.build(),
        encounter = encounter?.build(),
        period = period?.build(),
        created = created?.build(),
        custodian = custodian?.build(),
        contributor = contributor.map { it.build() },
        careTeam = careTeam.map { it.build() },
        addresses = addresses.map { it.build() },
        supportingInfo = supportingInfo.map { it.build() },
        goal = goal.map { it.build() },
        activity = activity.toList(),
        note = note.map { it.build() },
      )
  }

  /**
   * A backbone element of a plan with no required property, so Activity() is valid. It declares no
   * Builder here, which is why CarePlan.toBuilder and build carry activities unchanged.
   */
  @Serializable(with = CarePlanActivitySerializer::class)
  data class Activity(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val performedActivity: List<CodeableReference> = emptyList(),
    val progress: List<Annotation> = emptyList(),
    val plannedActivityReference: Reference? = null,
  ) : BackboneElement()

  /**
   * Each constant carries the FHIR code, its code-system URI and a display label. toString and
   * fromCode use only code.
   */
  enum class CarePlanIntent(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Proposal("proposal", "http://hl7.org/fhir/request-intent", "Proposal"),
    Plan("plan", "http://hl7.org/fhir/request-intent", "Plan"),
    Order("order", "http://hl7.org/fhir/request-intent", "Order"),
    Option("option", "http://hl7.org/fhir/request-intent", "Option"),
    Directive("directive", "http://hl7.org/fhir/request-intent", "Directive");

    /**
     * Returns the wire code instead of the constant name, so fromCode(x.toString()) gives back x.
     * For example, Plan prints as plan.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Scans entries for an exact, case-sensitive code match. An unknown code such as Plan throws
       * IllegalArgumentException instead of returning null, so callers reading input that may hold
       * other codes must catch it.
       */
      fun fromCode(code: kotlin.String): CarePlanIntent =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum CarePlanIntent")
    }
  }

  /**
   * Constant names replace the hyphens of the FHIR codes with underscores, so lookups must go by
   * code, not name: On_Hold has the code on-hold.
   */
  enum class CarePlanStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Draft("draft", "http://hl7.org/fhir/request-status", "Draft"),
    Active("active", "http://hl7.org/fhir/request-status", "Active"),
    /**
     * The display label differs from the code as well: fromCode accepts on-hold but throws on On
     * Hold.
     */
    On_Hold("on-hold", "http://hl7.org/fhir/request-status", "On Hold"),
    Revoked("revoked", "http://hl7.org/fhir/request-status", "Revoked"),
    Completed("completed", "http://hl7.org/fhir/request-status", "Completed"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/request-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/request-status", "Unknown");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Uses the same exact-match lookup as CarePlanIntent.fromCode. entered-in-error maps to
       * Entered_In_Error, while valueOf would reject that string because valueOf matches constant
       * names.
       */
      fun fromCode(code: kotlin.String): CarePlanStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum CarePlanStatus")
    }
  }
}
