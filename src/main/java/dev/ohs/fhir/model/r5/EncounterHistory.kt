/*
 * Models an encounter-history resource as an immutable data class paired with a mutable Builder.
 * toBuilder turns every nested element into its builder form and Builder.build turns it back, so
 * an edit is a round trip: toBuilder, change the builder, then build. Required values are
 * constructor parameters of both the class and its Builder, so neither can exist without them:
 * status and class on the resource, and location on Location. Optional values default to null or
 * empty lists. EncounterStatus maps wire codes to enum constants, and its fromCode throws on any
 * text it does not match.
 */
package dev.ohs.fhir.model.r5

import kotlin.collections.List

import dev.ohs.fhir.model.r5.serializers.EncounterHistoryLocationSerializer
import dev.ohs.fhir.model.r5.serializers.EncounterHistorySerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name labels the type for kotlinx.serialization, while the actual encoding and
 * decoding is handed to the custom serializer named on the next line.
 */
@SerialName(value = "EncounterHistory")
@Serializable(with = EncounterHistorySerializer::class)
data class EncounterHistory(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = listOf(),
  override val extension: List<Extension> = listOf(),
  override val modifierExtension: List<Extension> = listOf(),
  val encounter: Reference? = null,
  val identifier: List<Identifier> = listOf(),
  val status: Enumeration<EncounterStatus>,
  val `class`: CodeableConcept,
  val type: List<CodeableConcept> = listOf(),
  val serviceType: List<CodeableReference> = listOf(),
  val subject: Reference? = null,
  val subjectStatus: CodeableConcept? = null,
  val actualPeriod: Period? = null,
  val plannedStartDate: DateTime? = null,
  val plannedEndDate: DateTime? = null,
  val length: Duration? = null,
  val location: List<EncounterHistory.Location> = listOf(),
) : DomainResource() {
  /**
   * The two required values go into the Builder constructor and everything else is set afterwards
   * in the also block. status is passed as the same Enumeration object, while class is converted
   * to a CodeableConcept.Builder.
   */
  override fun toBuilder(): Builder = Builder(
      status = status,
      `class` = `class`.toBuilder(),
  )
      .also {
        it.id = this.id
        it.meta = this.meta?.toBuilder()
        it.implicitRules = this.implicitRules?.toBuilder()
        it.language = this.language?.toBuilder()
        it.text = this.text?.toBuilder()
        // Each list is mapped into a new MutableList of builders, so adding to or removing from
        // the builder's list leaves this instance's list untouched.
        it.contained = this.contained.map(Resource::toBuilder).toMutableList()
        it.extension = this.extension.map(Extension::toBuilder).toMutableList()
        it.modifierExtension =
            this.modifierExtension.map(Extension::toBuilder).toMutableList()
        it.encounter = this.encounter?.toBuilder()
        it.identifier = this.identifier.map(Identifier::toBuilder).toMutableList()
        it.type = this.type.map(CodeableConcept::toBuilder).toMutableList()
        it.serviceType =
            this.serviceType.map(CodeableReference::toBuilder).toMutableList()
        it.subject = this.subject?.toBuilder()
        it.subjectStatus = this.subjectStatus?.toBuilder()
        it.actualPeriod = this.actualPeriod?.toBuilder()
        it.plannedStartDate = this.plannedStartDate?.toBuilder()
        it.plannedEndDate = this.plannedEndDate?.toBuilder()
        it.length = this.length?.toBuilder()
        // Nested Location entries are converted with their own toBuilder, so each keeps its
        // required reference and its optional form.
        it.location = this.location.map(EncounterHistory.Location::toBuilder).toMutableList()
      }

  /**
   * Location is a repeating backbone element inside the resource, and its location reference is
   * required, unlike the optional form.
   */
  @Serializable(with = EncounterHistoryLocationSerializer::class)
  data class Location(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = listOf(),
    override val modifierExtension: List<Extension> = listOf(),
    val location: Reference,
    val form: CodeableConcept? = null,
  ) : BackboneElement() {
    /**
     * This follows the same pattern as the outer toBuilder: the required reference goes through
     * the constructor, and the optional fields are copied in the also block.
     */
    fun toBuilder(): Builder = Builder(
        location = location.toBuilder(),
    )
        .also {
          it.id = this.id
          it.extension = this.extension.map(Extension::toBuilder).toMutableList()
          it.modifierExtension =
              this.modifierExtension.map(Extension::toBuilder).toMutableList()
          it.form = this.form?.toBuilder()
        }

    /**
     * Because location is a constructor parameter here, a Location builder cannot be made without
     * a reference builder, which build later needs.
     */
    class Builder(
      var location: Reference.Builder,
    ) {
      var id: kotlin.String? = null

      var extension: MutableList<Extension.Builder> = mutableListOf()

      var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      var form: CodeableConcept.Builder? = null

      /**
       * Each call maps the builder lists afresh into new immutable lists. An empty extension list
       * therefore yields an empty list, and a null form yields a null form.
       */
      fun build(): EncounterHistory.Location = EncounterHistory.Location(
          id = this.id,
          extension = this.extension.map(Extension.Builder::build),
          modifierExtension =
          this.modifierExtension.map(Extension.Builder::build),
          location = this.location.build(),
          form = this.form?.build(),
      )
    }

    companion object {
    }
  }

  /**
   * The resource builder inherits from DomainResource.Builder, which lets the overridden build
   * return this concrete type. Its constructor requires status and class.
   */
  class Builder(
    var status: Enumeration<EncounterStatus>,
    var `class`: CodeableConcept.Builder,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null

    var meta: Meta.Builder? = null

    var implicitRules: Uri.Builder? = null

    var language: Code.Builder? = null

    var text: Narrative.Builder? = null

    var contained: MutableList<Resource.Builder> = mutableListOf()

    var extension: MutableList<Extension.Builder> = mutableListOf()

    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    var encounter: Reference.Builder? = null

    var identifier: MutableList<Identifier.Builder> = mutableListOf()

    var type: MutableList<CodeableConcept.Builder> = mutableListOf()

    var serviceType: MutableList<CodeableReference.Builder> = mutableListOf()

    var subject: Reference.Builder? = null

    var subjectStatus: CodeableConcept.Builder? = null

    var actualPeriod: Period.Builder? = null

    var plannedStartDate: DateTime.Builder? = null

    var plannedEndDate: DateTime.Builder? = null

    var length: Duration.Builder? = null

    var location: MutableList<EncounterHistory.Location.Builder> = mutableListOf()

    /**
     * Null builders become null fields and empty lists stay empty. status is stored unchanged
     * because it is held as a built Enumeration rather than as a builder, while every other nested
     * value is built here.
     */
    override fun build(): EncounterHistory = EncounterHistory(
        id = this.id,
        meta = this.meta?.build(),
        implicitRules = this.implicitRules?.build(),
        language = this.language?.build(),
        text = this.text?.build(),
        contained = this.contained.map(Resource.Builder::build),
        extension = this.extension.map(Extension.Builder::build),
        modifierExtension =
        this.modifierExtension.map(Extension.Builder::build),
        encounter = this.encounter?.build(),
        identifier = this.identifier.map(Identifier.Builder::build),
        status = this.status,
        `class` = this.`class`.build(),
        type = this.type.map(CodeableConcept.Builder::build),
        serviceType = this.serviceType.map(CodeableReference.Builder::build),
        subject = this.subject?.build(),
        subjectStatus = this.subjectStatus?.build(),
        actualPeriod = this.actualPeriod?.build(),
        plannedStartDate = this.plannedStartDate?.build(),
        plannedEndDate = this.plannedEndDate?.build(),
        length = this.length?.build(),
        location = this.location.map(EncounterHistory.Location.Builder::build),
    )
  }

  /**
   * Each constant carries its wire code, the coding system and a display label. All nine constants
   * share the same system.
   */
  enum class EncounterStatus(
    val code: kotlin.String,
    val system: kotlin.String?,
    val display: kotlin.String?,
  ) {
    Planned("planned", "http://hl7.org/fhir/encounter-status", "Planned"),

    /**
     * The constant name uses underscores because a hyphen cannot appear in a Kotlin identifier,
     * while the code keeps the hyphenated wire form.
     */
    In_Progress("in-progress", "http://hl7.org/fhir/encounter-status", "In Progress"),

    On_Hold("on-hold", "http://hl7.org/fhir/encounter-status", "On Hold"),

    Discharged("discharged", "http://hl7.org/fhir/encounter-status", "Discharged"),

    Completed("completed", "http://hl7.org/fhir/encounter-status", "Completed"),

    Cancelled("cancelled", "http://hl7.org/fhir/encounter-status", "Cancelled"),

    Discontinued("discontinued", "http://hl7.org/fhir/encounter-status", "Discontinued"),

    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/encounter-status", "Entered in Error"),

    Unknown("unknown", "http://hl7.org/fhir/encounter-status", "Unknown");

    /**
     * Returning code means string templates print the wire value: In_Progress renders as
     * in-progress rather than as the constant name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matching is exact and case-sensitive. For example, "in-progress" returns In_Progress, but
       * "In-Progress" or "" falls to the else branch and throws IllegalArgumentException. Every
       * constant's code maps back to that same constant.
       */
      fun fromCode(code: kotlin.String): EncounterHistory.EncounterStatus = when (code) {
        "planned" -> EncounterHistory.EncounterStatus.Planned

        "in-progress" -> EncounterHistory.EncounterStatus.In_Progress

        "on-hold" -> EncounterHistory.EncounterStatus.On_Hold

        "discharged" -> EncounterHistory.EncounterStatus.Discharged

        "completed" -> EncounterHistory.EncounterStatus.Completed

        "cancelled" -> EncounterHistory.EncounterStatus.Cancelled

        "discontinued" -> EncounterHistory.EncounterStatus.Discontinued

        "entered-in-error" -> EncounterHistory.EncounterStatus.Entered_In_Error

        "unknown" -> EncounterHistory.EncounterStatus.Unknown

        else -> throw IllegalArgumentException("Unknown code ${code} for enum EncounterStatus")
      }
    }
  }

  companion object {
  }
}
