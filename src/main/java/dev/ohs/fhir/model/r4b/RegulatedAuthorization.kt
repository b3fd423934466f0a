/*
 * Models a regulatory authorization as an immutable data class with an all-optional set of fields,
 * plus a mutable Builder. toBuilder converts each nested value to its builder and each list to a
 * new mutable list, and build reverses that. The nested Case may contain further Case entries in
 * application, so both conversions recurse through that tree. A case's date is a sealed choice
 * between a Period and a DateTime, chosen by Date.from, and passes between Case and its builder
 * unconverted.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.RegulatedAuthorizationCaseDateSerializer
import dev.ohs.fhir.model.r4b.serializers.RegulatedAuthorizationCaseSerializer
import dev.ohs.fhir.model.r4b.serializers.RegulatedAuthorizationSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Regulatory approval, clearance or licencing related to a regulated product, treatment, facility or activity e.g. Market Authorization for a Medicinal Product. */
@SerialName("RegulatedAuthorization")
@Serializable(with = RegulatedAuthorizationSerializer::class)
data class RegulatedAuthorization(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val subject: List<Reference> = emptyList(),
  val type: CodeableConcept? = null,
  val description: Markdown? = null,
  val region: List<CodeableConcept> = emptyList(),
  val status: CodeableConcept? = null,
  val statusDate: dev.ohs.fhir.model.r4b.DateTime? = null,
  val validityPeriod: dev.ohs.fhir.model.r4b.Period? = null,
  val indication: CodeableReference? = null,
  val intendedUse: CodeableConcept? = null,
  val basis: List<CodeableConcept> = emptyList(),
  val holder: Reference? = null,
  val regulator: Reference? = null,
  val case: RegulatedAuthorization.Case? = null,
) : DomainResource() {
  /**
   * Because the Builder takes no arguments, every field, including status, is set after
   * construction. Null fields stay null through the ?. calls, and empty lists become empty mutable
   * lists.
   */
  override fun toBuilder(): Builder = Builder().also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.subject = subject.map { it.toBuilder() }.toMutableList()
    b.type = type?.toBuilder()
    b.description = description?.toBuilder()
    b.region = region.map { it.toBuilder() }.toMutableList()
    // status here is a CodeableConcept, converted to its builder like any other optional field,
    // not a fixed enum as in QuestionnaireResponse.
    b.status = status?.toBuilder()
    b.statusDate = statusDate?.toBuilder()
    b.validityPeriod = validityPeriod?.toBuilder()
    b.indication = indication?.toBuilder()
    b.intendedUse = intendedUse?.toBuilder()
    b.basis = basis.map { it.toBuilder() }.toMutableList()
    b.holder = holder?.toBuilder()
    b.regulator = regulator?.toBuilder()
    b.case = case?.toBuilder()
  }

  /**
   * Has no constructor parameters because every RegulatedAuthorization field has a default, so
   * Builder().build() yields an authorization with all fields null or empty.
   */
  open class Builder() : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var subject: MutableList<Reference.Builder> = mutableListOf()
    open var type: CodeableConcept.Builder? = null
    open var description: Markdown.Builder? = null
    open var region: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var status: CodeableConcept.Builder? = null
    open var statusDate: dev.ohs.fhir.model.r4b.DateTime.Builder? = null
    open var validityPeriod: dev.ohs.fhir.model.r4b.Period.Builder? = null
    open var indication: CodeableReference.Builder? = null
    open var intendedUse: CodeableConcept.Builder? = null
    open var basis: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var holder: Reference.Builder? = null
    open var regulator: Reference.Builder? = null
    open var case: RegulatedAuthorization.Case.Builder? = null

    /**
     * Builds each nested builder and maps each list into a new List, so edits to this builder
     * after build do not change the returned object's lists.
     */
    override fun build(): RegulatedAuthorization = RegulatedAuthorization(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      identifier = identifier.map { it.build() },
      subject = subject.map { it.build() },
      type = type?.build(),
      description = description?.build(),
      region = region.map { it.build() },
      status = status?.build(),
      statusDate = statusDate?.build(),
      validityPeriod = validityPeriod?.build(),
      indication = indication?.build(),
      intendedUse = intendedUse?.build(),
      basis = basis.map { it.build() },
      holder = holder?.build(),
      regulator = regulator?.build(),
      case = case?.build(),
    )
  }

  /**
   * One regulatory case, with all fields optional. date holds either a period or a single
   * date-time, and application lists further cases, so a case tree can be any depth.
   */
  @Serializable(with = RegulatedAuthorizationCaseSerializer::class)
  data class Case(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val identifier: Identifier? = null,
    val type: CodeableConcept? = null,
    val status: CodeableConcept? = null,
    val date: RegulatedAuthorization.Case.Date? = null,
    val application: List<RegulatedAuthorization.Case> = emptyList(),
  ) : BackboneElement() {
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.identifier = identifier?.toBuilder()
      b.type = type?.toBuilder()
      b.status = status?.toBuilder()
      // date is assigned as is because Date has no builder, so the builder and this case then
      // share the same Date wrapper object.
      b.date = date
      // Each nested case converts through its own toBuilder, which in turn recurses through that
      // case's application list.
      b.application = application.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Mirrors Case with builders for nested elements, except date, which stays a Date value and is
     * set directly, for example to Date.from(period, null).
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var identifier: Identifier.Builder? = null
      open var type: CodeableConcept.Builder? = null
      open var status: CodeableConcept.Builder? = null
      open var date: RegulatedAuthorization.Case.Date? = null
      open var application: MutableList<RegulatedAuthorization.Case.Builder> = mutableListOf()

      /**
       * date passes through unchanged, while application recurses through each nested case
       * builder.
       */
      open fun build(): RegulatedAuthorization.Case = RegulatedAuthorization.Case(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier?.build(),
        type = type?.build(),
        status = status?.build(),
        date = date,
        application = application.map { it.build() },
      )
    }

    /**
     * A closed choice between two forms of a case date, so a when over Date with branches for
     * Period and DateTime covers every case without an else.
     */
    @Serializable(with = RegulatedAuthorizationCaseDateSerializer::class)
    sealed interface Date {
      /**
       * Each helper returns this narrowed to one wrapper, or null for the other, so asPeriod() on
       * a Date.DateTime yields null.
       */
      fun asPeriod(): RegulatedAuthorization.Case.Date.Period? = this as? RegulatedAuthorization.Case.Date.Period
      fun asDateTime(): RegulatedAuthorization.Case.Date.DateTime? = this as? RegulatedAuthorization.Case.Date.DateTime

      /**
       * The wrapped types are fully qualified because inside Date a bare Period or DateTime would
       * name these nested classes instead of the package types.
       */
      data class Period(val value: dev.ohs.fhir.model.r4b.Period) : RegulatedAuthorization.Case.Date
      data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : RegulatedAuthorization.Case.Date

      companion object {
        /**
         * Returns the Period wrapper whenever datePeriod is non-null, even if dateDateTime is also
         * set; otherwise it returns the DateTime wrapper, or null when both are null. For example,
         * from(p, d) with both non-null gives Date.Period(p) and drops d.
         */
        fun from(
          datePeriod: dev.ohs.fhir.model.r4b.Period?,
          dateDateTime: dev.ohs.fhir.model.r4b.DateTime?,
        ): RegulatedAuthorization.Case.Date? = when {
          datePeriod != null -> RegulatedAuthorization.Case.Date.Period(datePeriod)
          dateDateTime != null -> RegulatedAuthorization.Case.Date.DateTime(dateDateTime)
          else -> null
        }
      }
    }
  }
}
