/*
 * Defines the Practitioner resource as an immutable data class with a nested Qualification
 * element, each paired with a mutable Builder for editing. toBuilder turns a value into a builder
 * tree: nested values become their own builders and lists become new mutable lists of builders.
 * build walks that tree back down into immutable values, so changes are made on builders and a
 * fresh object comes out of build. JSON and other formats go through the serializers named in the
 * annotations rather than the plugin's generated serializers.
 */
package dev.ohs.fhir.model.r4

import kotlin.collections.List

import dev.ohs.fhir.model.r4.serializers.PractitionerQualificationSerializer
import dev.ohs.fhir.model.r4.serializers.PractitionerSerializer
import dev.ohs.fhir.model.r4.terminologies.AdministrativeGender
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("Practitioner")
@Serializable(with = PractitionerSerializer::class)
public data class Practitioner(
    override val id: kotlin.String? = null,
    override val meta: Meta? = null,
    override val implicitRules: Uri? = null,
    override val language: Code? = null,
    override val text: Narrative? = null,
    override val contained: kotlin.collections.List<Resource> = emptyList(),
    override val extension: kotlin.collections.List<Extension> = emptyList(),
    override val modifierExtension: kotlin.collections.List<Extension> = emptyList(),
    val identifier: kotlin.collections.List<Identifier> = emptyList(),
    val active: Boolean? = null,
    val name: kotlin.collections.List<HumanName> = emptyList(),
    val telecom: kotlin.collections.List<ContactPoint> = emptyList(),
    val address: kotlin.collections.List<Address> = emptyList(),
    val gender: Enumeration<AdministrativeGender>? = null,
    val birthDate: Date? = null,
    val photo: kotlin.collections.List<Attachment> = emptyList(),
    val qualification: kotlin.collections.List<Qualification> = emptyList(),
    val communication: kotlin.collections.List<CodeableConcept> = emptyList(),
) : DomainResource() {
    /**
     * Fills a new Builder from this instance field by field. Nullable single values go through
     * ?.toBuilder(), so an absent field stays null in the builder. Lists are mapped element by
     * element into new mutable lists, so adding to or removing from a builder list leaves this
     * instance's list untouched.
     */
    override fun toBuilder(): Practitioner.Builder {
        val builder = Practitioner.Builder()
        builder.id = this.id
        builder.meta = this.meta?.toBuilder()
        builder.implicitRules = this.implicitRules?.toBuilder()
        builder.language = this.language?.toBuilder()
        builder.text = this.text?.toBuilder()
        builder.contained = this.contained.map { it.toBuilder() }.toMutableList()
        builder.extension = this.extension.map { it.toBuilder() }.toMutableList()
        builder.modifierExtension = this.modifierExtension.map { it.toBuilder() }.toMutableList()
        builder.identifier = this.identifier.map { it.toBuilder() }.toMutableList()
        // Boolean here resolves to the package's own model type rather than kotlin.Boolean,
        // because a type declared in the same package shadows the default import; that is why it
        // has toBuilder and why the builder field is Boolean.Builder.
        builder.active = this.active?.toBuilder()
        builder.name = this.name.map { it.toBuilder() }.toMutableList()
        builder.telecom = this.telecom.map { it.toBuilder() }.toMutableList()
        builder.address = this.address.map { it.toBuilder() }.toMutableList()
        // gender has no builder form here, so the builder holds the same Enumeration reference as
        // this instance.
        builder.gender = this.gender
        builder.birthDate = this.birthDate?.toBuilder()
        builder.photo = this.photo.map { it.toBuilder() }.toMutableList()
        builder.qualification = this.qualification.map { it.toBuilder() }.toMutableList()
        builder.communication = this.communication.map { it.toBuilder() }.toMutableList()
        return builder
    }

    public companion object {
    }

    /**
     * code is the only field with no default and a non-null type, so every Qualification carries a
     * code while all other fields may be empty or null.
     */
    @Serializable(with = PractitionerQualificationSerializer::class)
    public data class Qualification(
        override val id: kotlin.String? = null,
        override val extension: kotlin.collections.List<Extension> = emptyList(),
        override val modifierExtension: kotlin.collections.List<Extension> = emptyList(),
        val identifier: kotlin.collections.List<Identifier> = emptyList(),
        val code: CodeableConcept,
        val period: Period? = null,
        val issuer: Reference? = null,
    ) : BackboneElement() {
        public fun toBuilder(): Practitioner.Qualification.Builder {
            // The Builder constructor requires code, so it is converted first and passed in; the
            // remaining fields are assigned afterwards.
            val builder = Practitioner.Qualification.Builder(this.code.toBuilder())
            builder.id = this.id
            builder.extension = this.extension.map { it.toBuilder() }.toMutableList()
            builder.modifierExtension = this.modifierExtension.map { it.toBuilder() }.toMutableList()
            builder.identifier = this.identifier.map { it.toBuilder() }.toMutableList()
            builder.period = this.period?.toBuilder()
            builder.issuer = this.issuer?.toBuilder()
            return builder
        }

        /**
         * Because code is a constructor property and non-null, a Qualification.Builder cannot
         * exist without a code, and build never meets a missing one.
         */
        public class Builder(public var code: CodeableConcept.Builder) {
            public var id: kotlin.String? = null
            public var extension: MutableList<Extension.Builder> = ArrayList()
            public var modifierExtension: MutableList<Extension.Builder> = ArrayList()
            public var identifier: MutableList<Identifier.Builder> = ArrayList()
            public var period: Period.Builder? = null
            public var issuer: Reference.Builder? = null

            /**
             * Builds each child builder into its value; optional single fields stay null when
             * unset, and lists that were never added to become empty lists.
             */
            public fun build(): Practitioner.Qualification {
                val _id = this.id
                val _extension = this.extension.map { it.build() }
                val _modifierExtension = this.modifierExtension.map { it.build() }
                val _identifier = this.identifier.map { it.build() }
                val _code = this.code.build()
                val _period = this.period?.build()
                val _issuer = this.issuer?.build()
                // Arguments are positional and must follow the constructor order. extension and
                // modifierExtension share the same type, so swapping them would still compile but
                // put each list in the other's field.
                return Practitioner.Qualification(
                    _id, _extension, _modifierExtension, _identifier,
                    _code, _period, _issuer,
                )
            }
        }

        public companion object {
        }
    }

    /**
     * Every field starts as null or as an empty ArrayList, so Builder().build() produces a
     * Practitioner whose lists are all empty and whose optional fields are all null.
     */
    public class Builder : DomainResource.Builder() {
        public var active: Boolean.Builder? = null

        public var birthDate: Date.Builder? = null

        public var gender: Enumeration<AdministrativeGender>? = null

        public var id: kotlin.String? = null

        public var implicitRules: Uri.Builder? = null

        public var language: Code.Builder? = null

        public var meta: Meta.Builder? = null

        public var text: Narrative.Builder? = null

        public var contained: MutableList<Resource.Builder> = ArrayList()

        public var extension: MutableList<Extension.Builder> = ArrayList()

        public var modifierExtension: MutableList<Extension.Builder> = ArrayList()

        public var identifier: MutableList<Identifier.Builder> = ArrayList()

        public var name: MutableList<HumanName.Builder> = ArrayList()

        public var telecom: MutableList<ContactPoint.Builder> = ArrayList()

        public var address: MutableList<Address.Builder> = ArrayList()

        public var photo: MutableList<Attachment.Builder> = ArrayList()

        public var qualification: MutableList<Practitioner.Qualification.Builder> = ArrayList()

        public var communication: MutableList<CodeableConcept.Builder> = ArrayList()

        /**
         * Converts each builder field into its immutable counterpart in constructor order; the
         * mapped lists are new lists, so later edits to this builder do not reach the returned
         * Practitioner's lists.
         */
        public override fun build(): Practitioner {
            val _id = this.id
            val _meta = this.meta?.build()
            val _implicitRules = this.implicitRules?.build()
            val _language = this.language?.build()
            val _text = this.text?.build()
            val _contained = this.contained.map { it.build() }
            val _extension = this.extension.map { it.build() }
            val _modifierExtension = this.modifierExtension.map { it.build() }
            val _identifier = this.identifier.map { it.build() }
            val _active = this.active?.build()
            val _name = this.name.map { it.build() }
            val _telecom = this.telecom.map { it.build() }
            val _address = this.address.map { it.build() }
            // gender passes through unchanged because the builder stores the Enumeration value
            // itself rather than a builder.
            val _gender = this.gender
            val _birthDate = this.birthDate?.build()
            val _photo = this.photo.map { it.build() }
            val _qualification = this.qualification.map { it.build() }
            val _communication = this.communication.map { it.build() }
            // Positional call: the eighteen values must line up with the constructor parameters.
            // Adjacent parameters of the same type, such as extension and modifierExtension, would
            // not be caught by the compiler if swapped.
            return Practitioner(
                _id, _meta, _implicitRules, _language, _text, _contained,
                _extension, _modifierExtension, _identifier, _active, _name,
                _telecom, _address, _gender, _birthDate, _photo, _qualification, _communication,
            )
        }
    }
}
