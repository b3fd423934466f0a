/*
 * Models an AdministrableProductDefinition resource as immutable data classes, with the nested
 * parts Property, RouteOfAdministration, TargetSpecies and WithdrawalPeriod. Each class is paired
 * with a mutable Builder. toBuilder turns an instance and all of its children into a tree of
 * builders. build() walks back down that tree and builds each child builder into a new immutable
 * tree. Property's value is a sealed choice type with one wrapper per allowed data type. Encoding
 * and decoding go through the named serializer classes given in each @Serializable annotation.
 */
package dev.ohs.fhir.model.r5

import kotlin.collections.List

import dev.ohs.fhir.model.r5.serializers.AdministrableProductDefinitionPropertySerializer
import dev.ohs.fhir.model.r5.serializers.AdministrableProductDefinitionPropertyValueSerializer
import dev.ohs.fhir.model.r5.serializers.AdministrableProductDefinitionRouteOfAdministrationSerializer
import dev.ohs.fhir.model.r5.serializers.AdministrableProductDefinitionRouteOfAdministrationTargetSpeciesSerializer
import dev.ohs.fhir.model.r5.serializers.AdministrableProductDefinitionRouteOfAdministrationTargetSpeciesWithdrawalPeriodSerializer
import dev.ohs.fhir.model.r5.serializers.AdministrableProductDefinitionSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("AdministrableProductDefinition")
@Serializable(AdministrableProductDefinitionSerializer::class)
data class AdministrableProductDefinition(
    override val id: kotlin.String? = null,
    override val meta: Meta? = null,
    override val implicitRules: Uri? = null,
    override val language: Code? = null,
    override val text: Narrative? = null,
    override val contained: List<Resource> = emptyList(),
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val identifier: List<Identifier> = emptyList(),
    val status: Enumeration<PublicationStatus>,
    val formOf: List<Reference> = emptyList(),
    val administrableDoseForm: CodeableConcept? = null,
    val unitOfPresentation: CodeableConcept? = null,
    val producedFrom: List<Reference> = emptyList(),
    val ingredient: List<CodeableConcept> = emptyList(),
    val device: Reference? = null,
    val description: Markdown? = null,
    val property: List<Property> = emptyList(),
    val routeOfAdministration: List<RouteOfAdministration>,
) : DomainResource() {
    /**
     * A single property of the product. type is required, while value and status may both be null.
     */
    @Serializable(AdministrableProductDefinitionPropertySerializer::class)
    data class Property(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val type: CodeableConcept,
        val value: Value? = null,
        val status: CodeableConcept? = null,
    ) : BackboneElement() {
        /**
         * Because Value is sealed, a when over it covers exactly the seven wrappers declared
         * below. Each wrapper holds exactly one value of its model type.
         */
        @Serializable(AdministrableProductDefinitionPropertyValueSerializer::class)
        sealed interface Value {
            /**
             * from is internal, so only code in this module can call it. For example, from(null,
             * q, null, b, null, null, null) returns Value.Quantity(q) and silently drops b. If all
             * seven arguments are null, it returns null, which matches Property.value being
             * nullable.
             */
            companion object {

                // Wraps the first non-null choice, in declaration order.
                internal fun from(
                    codeableConceptValue: dev.ohs.fhir.model.r5.CodeableConcept?,
                    quantityValue: dev.ohs.fhir.model.r5.Quantity?,
                    dateValue: dev.ohs.fhir.model.r5.Date?,
                    booleanValue: dev.ohs.fhir.model.r5.Boolean?,
                    markdownValue: dev.ohs.fhir.model.r5.Markdown?,
                    attachmentValue: dev.ohs.fhir.model.r5.Attachment?,
                    referenceValue: dev.ohs.fhir.model.r5.Reference?,
                ): Value? = codeableConceptValue?.let(Value::CodeableConcept)
                    ?: quantityValue?.let(Value::Quantity)
                    ?: dateValue?.let(Value::Date)
                    ?: booleanValue?.let(Value::Boolean)
                    ?: markdownValue?.let(Value::Markdown)
                    ?: attachmentValue?.let(Value::Attachment)
                    ?: referenceValue?.let(Value::Reference)
            }

            /**
             * These wrapper names shadow the model types of the same name inside Value. That is
             * why from's parameters and each wrapper's value type are written fully qualified.
             */
            data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : Value

            data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : Value

            data class Date(val value: dev.ohs.fhir.model.r5.Date) : Value

            data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : Value

            data class Markdown(val value: dev.ohs.fhir.model.r5.Markdown) : Value

            data class Attachment(val value: dev.ohs.fhir.model.r5.Attachment) : Value

            data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : Value

            /**
             * Each as-helper is a safe cast that returns null for any other variant. For example,
             * Value.Date(d).asQuantity() is null, while Value.Date(d).asDate() returns the same
             * wrapper.
             */
            fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

            fun asQuantity(): Quantity? = this as? Quantity

            fun asDate(): Date? = this as? Date

            /**
             * asBoolean returns the Value.Boolean wrapper, not a kotlin.Boolean. The model Boolean
             * sits in its value field.
             */
            fun asBoolean(): Boolean? = this as? Boolean

            fun asMarkdown(): Markdown? = this as? Markdown

            fun asAttachment(): Attachment? = this as? Attachment

            fun asReference(): Reference? = this as? Reference
        }

        /**
         * type goes into the constructor because the Builder cannot exist without it. value is
         * carried over as the same Value object, since Value has no builder of its own. Each list
         * becomes a new MutableList of child builders, so adding to or removing from these lists
         * does not change this instance's lists.
         */
        fun toBuilder(): Builder {
            val builder = Builder(this.type.toBuilder())
            builder.id = this.id
            builder.extension = this.extension.map { it.toBuilder() }.toMutableList()
            builder.modifierExtension = this.modifierExtension.map { it.toBuilder() }.toMutableList()
            builder.value = this.value
            builder.status = this.status?.toBuilder()
            return builder
        }

        /**
         * type is a constructor parameter, so a Property can never be built without one. Every
         * other field starts empty or null and can be set freely before build().
         */
        class Builder(
            var type: CodeableConcept.Builder,
        ) {
            var id: kotlin.String? = null
            var extension: MutableList<Extension.Builder> = mutableListOf()
            var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
            var value: Value? = null
            var status: CodeableConcept.Builder? = null

            /**
             * Each child builder is built at the moment build() is called, with list order kept.
             * Calling build() again after more edits yields a separate Property whose lists are
             * newly mapped.
             */
            fun build(): Property {
                val property =
                    Property(
                        id = this.id,
                        extension = this.extension.map { it.build() },
                        modifierExtension = this.modifierExtension.map { it.build() },
                        type = this.type.build(),
                        value = this.value,
                        status = this.status?.build(),
                    )
                return property
            }
        }

        companion object {
        }
    }

    /**
     * One route of administration. code is required. The dose limits use Quantity, except the
     * per-treatment-period limit, which is a Ratio, and the maximum treatment period, which is a
     * Duration. All of these limits may be null.
     */
    @Serializable(AdministrableProductDefinitionRouteOfAdministrationSerializer::class)
    data class RouteOfAdministration(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val code: CodeableConcept,
        val firstDose: Quantity? = null,
        val maxSingleDose: Quantity? = null,
        val maxDosePerDay: Quantity? = null,
        val maxDosePerTreatmentPeriod: Ratio? = null,
        val maxTreatmentPeriod: Duration? = null,
        val targetSpecies: List<TargetSpecies> = emptyList(),
    ) : BackboneElement() {
        /**
         * A species the route applies to. It may carry any number of withdrawal periods, including
         * none.
         */
        @Serializable(AdministrableProductDefinitionRouteOfAdministrationTargetSpeciesSerializer::class)
        data class TargetSpecies(
            override val id: kotlin.String? = null,
            override val extension: List<Extension> = emptyList(),
            override val modifierExtension: List<Extension> = emptyList(),
            val code: CodeableConcept,
            val withdrawalPeriod: List<WithdrawalPeriod> = emptyList(),
        ) : BackboneElement() {
            /**
             * tissue and value are both required. supportingInformation uses the model package's
             * own String type, which is why it has toBuilder and a String.Builder. The id fields,
             * by contrast, spell out kotlin.String.
             */
            @Serializable(AdministrableProductDefinitionRouteOfAdministrationTargetSpeciesWithdrawalPeriodSerializer::class)
            data class WithdrawalPeriod(
                override val id: kotlin.String? = null,
                override val extension: List<Extension> = emptyList(),
                override val modifierExtension: List<Extension> = emptyList(),
                val tissue: CodeableConcept,
                val value: Quantity,
                val supportingInformation: String? = null,
            ) : BackboneElement() {
                /**
                 * Both required fields are passed into the Builder constructor by name. Only the
                 * optional fields are set afterwards.
                 */
                fun toBuilder(): Builder {
                    val builder = Builder(tissue = this.tissue.toBuilder(), value = this.value.toBuilder())
                    builder.id = this.id
                    builder.extension = this.extension.map { it.toBuilder() }.toMutableList()
                    builder.modifierExtension = this.modifierExtension.map { it.toBuilder() }.toMutableList()
                    builder.supportingInformation = this.supportingInformation?.toBuilder()
                    return builder
                }

                class Builder(
                    var tissue: CodeableConcept.Builder,
                    var value: Quantity.Builder,
                ) {
                    var id: kotlin.String? = null
                    /**
                     * The field order here differs from the constructor order. This has no effect,
                     * because build() passes every argument by name.
                     */
                    var supportingInformation: String.Builder? = null
                    var extension: MutableList<Extension.Builder> = mutableListOf()
                    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

                    /**
                     * tissue and value are always built, since they cannot be null here.
                     * supportingInformation is built only when a builder for it is set.
                     */
                    fun build(): WithdrawalPeriod {
                        val withdrawalPeriod =
                            WithdrawalPeriod(
                                id = this.id,
                                extension = this.extension.map { it.build() },
                                modifierExtension = this.modifierExtension.map { it.build() },
                                tissue = this.tissue.build(),
                                value = this.value.build(),
                                supportingInformation = this.supportingInformation?.build(),
                            )
                        return withdrawalPeriod
                    }
                }

                companion object {
                }
            }

            /**
             * Recursing into withdrawalPeriod makes the whole subtree under this species a tree of
             * builders. That lets a caller edit a single withdrawal period in place before
             * rebuilding.
             */
            fun toBuilder(): Builder {
                val builder = Builder(code = this.code.toBuilder())
                builder.id = this.id
                builder.extension = this.extension.map { it.toBuilder() }.toMutableList()
                builder.modifierExtension = this.modifierExtension.map { it.toBuilder() }.toMutableList()
                builder.withdrawalPeriod = this.withdrawalPeriod.map { it.toBuilder() }.toMutableList()
                return builder
            }

            /**
             * code is the only required input. withdrawalPeriod starts as an empty list, which
             * builds to a TargetSpecies with no withdrawal periods.
             */
            class Builder(
                var code: CodeableConcept.Builder,
            ) {
                var id: kotlin.String? = null
                var extension: MutableList<Extension.Builder> = mutableListOf()
                var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
                var withdrawalPeriod: MutableList<WithdrawalPeriod.Builder> = mutableListOf()

                /**
                 * Withdrawal periods are built in list order, so their order is kept through a
                 * toBuilder and build round trip.
                 */
                fun build(): TargetSpecies {
                    val targetSpecies =
                        TargetSpecies(
                            id = this.id,
                            extension = this.extension.map { it.build() },
                            modifierExtension = this.modifierExtension.map { it.build() },
                            code = this.code.build(),
                            withdrawalPeriod = this.withdrawalPeriod.map { it.build() },
                        )
                    return targetSpecies
                }
            }

            companion object {
            }
        }

        /**
         * Each of the five optional limits goes through ?.toBuilder, so a null limit stays null in
         * the builder. targetSpecies becomes builders recursively through TargetSpecies.toBuilder.
         */
        fun toBuilder(): Builder {
            val builder = Builder(code = this.code.toBuilder())
            builder.id = this.id
            builder.extension = this.extension.map { it.toBuilder() }.toMutableList()
            builder.modifierExtension = this.modifierExtension.map { it.toBuilder() }.toMutableList()
            builder.firstDose = this.firstDose?.toBuilder()
            builder.maxSingleDose = this.maxSingleDose?.toBuilder()
            builder.maxDosePerDay = this.maxDosePerDay?.toBuilder()
            builder.maxDosePerTreatmentPeriod = this.maxDosePerTreatmentPeriod?.toBuilder()
            builder.maxTreatmentPeriod = this.maxTreatmentPeriod?.toBuilder()
            builder.targetSpecies = this.targetSpecies.map { it.toBuilder() }.toMutableList()
            return builder
        }

        /**
         * Like the other builders, it requires its one mandatory field, code, up front. Everything
         * else is optional.
         */
        class Builder(
            var code: CodeableConcept.Builder,
        ) {
            var id: kotlin.String? = null
            var extension: MutableList<Extension.Builder> = mutableListOf()
            var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
            var firstDose: Quantity.Builder? = null
            var maxSingleDose: Quantity.Builder? = null
            var maxDosePerDay: Quantity.Builder? = null
            var maxDosePerTreatmentPeriod: Ratio.Builder? = null
            var maxTreatmentPeriod: Duration.Builder? = null
            var targetSpecies: MutableList<TargetSpecies.Builder> = mutableListOf()

            /**
             * Any optional limit whose builder is null becomes null in the result. targetSpecies
             * is built element by element in list order.
             */
            fun build(): RouteOfAdministration {
                val routeOfAdministration =
                    RouteOfAdministration(
                        id = this.id,
                        extension = this.extension.map { it.build() },
                        modifierExtension = this.modifierExtension.map { it.build() },
                        code = this.code.build(),
                        firstDose = this.firstDose?.build(),
                        maxSingleDose = this.maxSingleDose?.build(),
                        maxDosePerDay = this.maxDosePerDay?.build(),
                        maxDosePerTreatmentPeriod = this.maxDosePerTreatmentPeriod?.build(),
                        maxTreatmentPeriod = this.maxTreatmentPeriod?.build(),
                        targetSpecies = this.targetSpecies.map { it.build() },
                    )
                return routeOfAdministration
            }
        }

        companion object {
        }
    }

    /**
     * status is passed as is, because it has no builder in this class. routeOfAdministration is
     * converted inside the constructor call because it is required. For example, an instance with
     * two routes, each having one target species, gives a builder holding two
     * RouteOfAdministration.Builder entries, each with one TargetSpecies.Builder.
     */
    override fun toBuilder(): Builder {
        val builder =
            Builder(
                status = this.status,
                routeOfAdministration = this.routeOfAdministration.map { it.toBuilder() }.toMutableList(),
            )
        builder.id = this.id
        builder.meta = this.meta?.toBuilder()
        builder.implicitRules = this.implicitRules?.toBuilder()
        builder.language = this.language?.toBuilder()
        builder.text = this.text?.toBuilder()
        builder.contained = this.contained.map { it.toBuilder() }.toMutableList()
        builder.extension = this.extension.map { it.toBuilder() }.toMutableList()
        builder.modifierExtension = this.modifierExtension.map { it.toBuilder() }.toMutableList()
        // Every list field below is mapped into a new MutableList of builders. An empty list
        // therefore becomes an empty mutable list, never null.
        builder.identifier = this.identifier.map { it.toBuilder() }.toMutableList()
        builder.formOf = this.formOf.map { it.toBuilder() }.toMutableList()
        builder.administrableDoseForm = this.administrableDoseForm?.toBuilder()
        builder.unitOfPresentation = this.unitOfPresentation?.toBuilder()
        builder.producedFrom = this.producedFrom.map { it.toBuilder() }.toMutableList()
        builder.ingredient = this.ingredient.map { it.toBuilder() }.toMutableList()
        builder.device = this.device?.toBuilder()
        builder.description = this.description?.toBuilder()
        builder.property = this.property.map { it.toBuilder() }.toMutableList()
        return builder
    }

    /**
     * status and routeOfAdministration are required constructor arguments, matching the two
     * data-class parameters that have no defaults. build() overrides the DomainResource.Builder
     * version and returns the concrete AdministrableProductDefinition type.
     */
    class Builder(
        var status: Enumeration<PublicationStatus>,
        var routeOfAdministration: MutableList<RouteOfAdministration.Builder>,
    ) : DomainResource.Builder() {
        var id: kotlin.String? = null
        var meta: Meta.Builder? = null
        var implicitRules: Uri.Builder? = null
        var language: Code.Builder? = null
        var text: Narrative.Builder? = null
        var contained: MutableList<Resource.Builder> = mutableListOf()
        var extension: MutableList<Extension.Builder> = mutableListOf()
        var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        var identifier: MutableList<Identifier.Builder> = mutableListOf()
        var formOf: MutableList<Reference.Builder> = mutableListOf()
        var administrableDoseForm: CodeableConcept.Builder? = null
        var unitOfPresentation: CodeableConcept.Builder? = null
        var producedFrom: MutableList<Reference.Builder> = mutableListOf()
        var ingredient: MutableList<CodeableConcept.Builder> = mutableListOf()
        var device: Reference.Builder? = null
        var description: Markdown.Builder? = null
        var property: MutableList<Property.Builder> = mutableListOf()

        /**
         * Every nested builder is built here in one pass, from the top-level fields down through
         * each route, species and withdrawal period. This method does no checks of its own, so an
         * empty routeOfAdministration list still builds.
         */
        override fun build(): AdministrableProductDefinition {
            val administrableProductDefinition =
                AdministrableProductDefinition(
                    id = this.id,
                    meta = this.meta?.build(),
                    implicitRules = this.implicitRules?.build(),
                    language = this.language?.build(),
                    text = this.text?.build(),
                    contained = this.contained.map { it.build() },
                    extension = this.extension.map { it.build() },
                    modifierExtension = this.modifierExtension.map { it.build() },
                    identifier = this.identifier.map { it.build() },
                    status = this.status,
                    formOf = this.formOf.map { it.build() },
                    administrableDoseForm = this.administrableDoseForm?.build(),
                    unitOfPresentation = this.unitOfPresentation?.build(),
                    producedFrom = this.producedFrom.map { it.build() },
                    ingredient = this.ingredient.map { it.build() },
                    device = this.device?.build(),
                    description = this.description?.build(),
                    property = this.property.map { it.build() },
                    routeOfAdministration = this.routeOfAdministration.map { it.build() },
                )
            return administrableProductDefinition
        }
    }

    companion object {
    }
}
