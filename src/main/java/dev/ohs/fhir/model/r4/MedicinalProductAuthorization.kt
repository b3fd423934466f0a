/*
 * Holds an immutable medicinal product authorization resource together with its nested
 * jurisdictional-authorization and procedure parts, each paired with a mutable Builder. toBuilder
 * walks an instance top-down, turning every child into its own builder and every list into a fresh
 * MutableList of builders. build walks the same tree back, calling build on each child builder.
 * Procedure.date is a sealed choice between a Period and a DateTime and passes through builders as
 * a finished value. Procedure.type is required, so its Builder must be given it at construction.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.MedicinalProductAuthorizationJurisdictionalAuthorizationSerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductAuthorizationProcedureDateSerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductAuthorizationProcedureSerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductAuthorizationSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The regulatory authorization of a medicinal product.
 */
@Serializable(with = MedicinalProductAuthorizationSerializer::class)
@SerialName("MedicinalProductAuthorization")
public data class MedicinalProductAuthorization(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val subject: Reference? = null,
  public val country: List<CodeableConcept> = emptyList(),
  public val jurisdiction: List<CodeableConcept> = emptyList(),
  public val status: CodeableConcept? = null,
  public val statusDate: dev.ohs.fhir.model.r4.DateTime? = null,
  public val restoreDate: dev.ohs.fhir.model.r4.DateTime? = null,
  public val validityPeriod: dev.ohs.fhir.model.r4.Period? = null,
  public val dataExclusivityPeriod: dev.ohs.fhir.model.r4.Period? = null,
  public val dateOfFirstAuthorization: dev.ohs.fhir.model.r4.DateTime? = null,
  public val internationalBirthDate: dev.ohs.fhir.model.r4.DateTime? = null,
  public val legalBasis: CodeableConcept? = null,
  public val jurisdictionalAuthorization: List<MedicinalProductAuthorization.JurisdictionalAuthorization> = emptyList(),
  public val holder: Reference? = null,
  public val regulator: Reference? = null,
  public val procedure: MedicinalProductAuthorization.Procedure? = null,
) : DomainResource() {
  // Per-jurisdiction authorization entry; every field is optional, so its Builder has a
  // no-argument constructor, and building an untouched Builder gives an instance equal to
  // JurisdictionalAuthorization() because empty lists map to empty lists and nulls stay null.
  @Serializable(with = MedicinalProductAuthorizationJurisdictionalAuthorizationSerializer::class)
  public data class JurisdictionalAuthorization(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val identifier: List<Identifier> = emptyList(),
    public val country: CodeableConcept? = null,
    public val jurisdiction: List<CodeableConcept> = emptyList(),
    public val legalStatusOfSupply: CodeableConcept? = null,
    public val validityPeriod: dev.ohs.fhir.model.r4.Period? = null,
  ) : BackboneElement() {
    /**
     * Each list is mapped to builders and copied with toMutableList, so adding to or removing from
     * the builder's lists never alters this instance's lists; the nullable singles use ?. so an
     * absent country or period stays null rather than becoming an empty builder.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@JurisdictionalAuthorization.id
        extension = this@JurisdictionalAuthorization.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@JurisdictionalAuthorization.modifierExtension.map { it.toBuilder() }.toMutableList()
        identifier = this@JurisdictionalAuthorization.identifier.map { it.toBuilder() }.toMutableList()
        country = this@JurisdictionalAuthorization.country?.toBuilder()
        jurisdiction = this@JurisdictionalAuthorization.jurisdiction.map { it.toBuilder() }.toMutableList()
        legalStatusOfSupply = this@JurisdictionalAuthorization.legalStatusOfSupply?.toBuilder()
        validityPeriod = this@JurisdictionalAuthorization.validityPeriod?.toBuilder()
      }

    /**
     * Mutable mirror of JurisdictionalAuthorization: lists start empty and single values start
     * null, matching the data class defaults field for field.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var identifier: MutableList<Identifier.Builder> = mutableListOf()

      public var country: CodeableConcept.Builder? = null

      public var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()

      public var legalStatusOfSupply: CodeableConcept.Builder? = null

      public var validityPeriod: dev.ohs.fhir.model.r4.Period.Builder? = null

      /**
       * Reads the builder's current state on each call, so the same Builder can be edited and
       * built again to produce further independent instances.
       */
      public fun build(): MedicinalProductAuthorization.JurisdictionalAuthorization =
        MedicinalProductAuthorization.JurisdictionalAuthorization(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          identifier = identifier.map { it.build() },
          country = country?.build(),
          jurisdiction = jurisdiction.map { it.build() },
          legalStatusOfSupply = legalStatusOfSupply?.build(),
          validityPeriod = validityPeriod?.build(),
        )
    }
  }

  // A regulatory procedure; type is the only required field, and application nests further
  // Procedures, so toBuilder and build recurse once per level of nesting.
  @Serializable(with = MedicinalProductAuthorizationProcedureSerializer::class)
  public data class Procedure(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val identifier: Identifier? = null,
    public val type: CodeableConcept,
    public val date: MedicinalProductAuthorization.Procedure.Date? = null,
    public val application: List<MedicinalProductAuthorization.Procedure> = emptyList(),
  ) : BackboneElement() {
    /**
     * Choice value for the procedure date: exactly one variant wraps one value; the nested names
     * Period and DateTime shadow the package's own types, which is why the wrapped values use
     * fully qualified names.
     */
    @Serializable(with = MedicinalProductAuthorizationProcedureDateSerializer::class)
    public sealed interface Date {
      public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Date

      public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : Date

      /**
       * Safe-cast accessor: gives null when the value is the DateTime variant, so callers can test
       * for a variant without a when over the sealed type.
       */
      public fun asPeriod(): Period? = this as? Period

      public fun asDateTime(): DateTime? = this as? DateTime

      public companion object {
        /**
         * Picks the variant from two nullable inputs by fixed priority: from(p, null) gives
         * Period(p), from(null, d) gives DateTime(d), from(p, d) keeps only Period(p) and drops d,
         * and from(null, null) gives null.
         */
        internal fun from(
          periodValue: dev.ohs.fhir.model.r4.Period?,
          dateTimeValue: dev.ohs.fhir.model.r4.DateTime?,
        ): Date? =
          when {
            periodValue != null -> Period(periodValue)
            dateTimeValue != null -> DateTime(dateTimeValue)
            else -> null
          }
      }
    }

    /**
     * type is converted first and handed to the constructor because the Builder requires it; date
     * is copied as the same Date object since it has no builder, and application recurses through
     * each nested Procedure's own toBuilder.
     */
    public fun toBuilder(): Builder =
      Builder(type.toBuilder()).apply {
        id = this@Procedure.id
        extension = this@Procedure.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Procedure.modifierExtension.map { it.toBuilder() }.toMutableList()
        identifier = this@Procedure.identifier?.toBuilder()
        date = this@Procedure.date
        application = this@Procedure.application.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Taking type in the constructor means no Procedure.Builder can exist without one, so build
     * never has to handle a missing required type.
     */
    public class Builder(
      public var type: CodeableConcept.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var identifier: Identifier.Builder? = null

      /**
       * Holds a finished Date, not a builder; to change the date, assign a new Date.Period or
       * Date.DateTime rather than editing it in place.
       */
      public var date: MedicinalProductAuthorization.Procedure.Date? = null

      public var application: MutableList<MedicinalProductAuthorization.Procedure.Builder> = mutableListOf()

      /**
       * type.build() is called unconditionally because type is non-null; application builders are
       * built recursively, so a deep procedure chain is rebuilt in full on each call.
       */
      public fun build(): MedicinalProductAuthorization.Procedure =
        MedicinalProductAuthorization.Procedure(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          identifier = identifier?.build(),
          type = type.build(),
          date = date,
          application = application.map { it.build() },
        )
    }
  }

  // Converts the whole resource to builders, including the nested jurisdictional authorizations
  // and the optional procedure tree, so a caller can change one deep field and call build to get a
  // modified copy.
  public override fun toBuilder(): Builder =
    Builder().apply {
      id = this@MedicinalProductAuthorization.id
      meta = this@MedicinalProductAuthorization.meta?.toBuilder()
      implicitRules = this@MedicinalProductAuthorization.implicitRules?.toBuilder()
      language = this@MedicinalProductAuthorization.language?.toBuilder()
      text = this@MedicinalProductAuthorization.text?.toBuilder()
      contained = this@MedicinalProductAuthorization.contained.map { it.toBuilder() }.toMutableList()
      extension = this@MedicinalProductAuthorization.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@MedicinalProductAuthorization.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@MedicinalProductAuthorization.identifier.map { it.toBuilder() }.toMutableList()
      subject = this@MedicinalProductAuthorization.subject?.toBuilder()
      country = this@MedicinalProductAuthorization.country.map { it.toBuilder() }.toMutableList()
      jurisdiction = this@MedicinalProductAuthorization.jurisdiction.map { it.toBuilder() }.toMutableList()
      status = this@MedicinalProductAuthorization.status?.toBuilder()
      statusDate = this@MedicinalProductAuthorization.statusDate?.toBuilder()
      restoreDate = this@MedicinalProductAuthorization.restoreDate?.toBuilder()
      validityPeriod = this@MedicinalProductAuthorization.validityPeriod?.toBuilder()
      dataExclusivityPeriod = this@MedicinalProductAuthorization.dataExclusivityPeriod?.toBuilder()
      dateOfFirstAuthorization = this@MedicinalProductAuthorization.dateOfFirstAuthorization?.toBuilder()
      internationalBirthDate = this@MedicinalProductAuthorization.internationalBirthDate?.toBuilder()
      legalBasis = this@MedicinalProductAuthorization.legalBasis?.toBuilder()
      jurisdictionalAuthorization = this@MedicinalProductAuthorization.jurisdictionalAuthorization.map { it.toBuilder() }.toMutableList()
      holder = this@MedicinalProductAuthorization.holder?.toBuilder()
      regulator = this@MedicinalProductAuthorization.regulator?.toBuilder()
      procedure = this@MedicinalProductAuthorization.procedure?.toBuilder()
    }

  // Resource-level builder whose lists start empty and whose singles start null, matching the
  // constructor defaults of MedicinalProductAuthorization.
  public class Builder : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var subject: Reference.Builder? = null

    public var country: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var status: CodeableConcept.Builder? = null

    public var statusDate: dev.ohs.fhir.model.r4.DateTime.Builder? = null

    public var restoreDate: dev.ohs.fhir.model.r4.DateTime.Builder? = null

    public var validityPeriod: dev.ohs.fhir.model.r4.Period.Builder? = null

    public var dataExclusivityPeriod: dev.ohs.fhir.model.r4.Period.Builder? = null

    public var dateOfFirstAuthorization: dev.ohs.fhir.model.r4.DateTime.Builder? = null

    public var internationalBirthDate: dev.ohs.fhir.model.r4.DateTime.Builder? = null

    public var legalBasis: CodeableConcept.Builder? = null

    public var jurisdictionalAuthorization: MutableList<MedicinalProductAuthorization.JurisdictionalAuthorization.Builder> = mutableListOf()

    public var holder: Reference.Builder? = null

    public var regulator: Reference.Builder? = null

    public var procedure: MedicinalProductAuthorization.Procedure.Builder? = null

    /**
     * Rebuilds every field from its builder; a null procedure builder yields a null procedure, and
     * an empty jurisdictionalAuthorization list yields an empty list.
     */
    public override fun build(): MedicinalProductAuthorization =
      MedicinalProductAuthorization(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        subject = subject?.build(),
        country = country.map { it.build() },
        jurisdiction = jurisdiction.map { it.build() },
        status = status?.build(),
        statusDate = statusDate?.build(),
        restoreDate = restoreDate?.build(),
        validityPeriod = validityPeriod?.build(),
        dataExclusivityPeriod = dataExclusivityPeriod?.build(),
        dateOfFirstAuthorization = dateOfFirstAuthorization?.build(),
        internationalBirthDate = internationalBirthDate?.build(),
        legalBasis = legalBasis?.build(),
        jurisdictionalAuthorization = jurisdictionalAuthorization.map { it.build() },
        holder = holder?.build(),
        regulator = regulator?.build(),
        procedure = procedure?.build(),
      )
  }
}
