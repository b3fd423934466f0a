package dev.ohs.fhir.model.r4

import kotlin.collections.List

import dev.ohs.fhir.model.r4.serializers.ParameterDefinitionSerializer
import dev.ohs.fhir.model.r4.terminologies.FHIRAllTypes
import kotlinx.serialization.Serializable

/**
 * A.k.a. Parameters
 *
 * The parameters to the module. This collection specifies both the input and output parameters.
 * Input parameters are provided by the caller as part of the $evaluate operation. Output parameters
 * are included in the GuidanceResponse.
 */
@Serializable(ParameterDefinitionSerializer::class)
data class ParameterDefinition(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    /** The name of the parameter used to allow access to the value of the parameter in evaluation */
    val name: Code? = null,
    /** Whether the parameter is input or output for the module */
    val use: Enumeration<OperationParameterUse>,
    /** The minimum number of times this parameter SHALL appear in the request or response */
    val min: Integer? = null,
    /** The maximum number of times this element is permitted to appear in the request or response */
    val max: String? = null,
    /** A brief description of the parameter */
    val documentation: String? = null,
    /** The type of the parameter */
    val type: Enumeration<FHIRAllTypes>,
    /** If specified, this indicates a profile that the input data must conform to, or that the output data will conform to */
    val profile: Canonical? = null,
) : Element() {
    /**
     * use and type have no default, so they go through the Builder constructor; every optional
     * field is copied afterwards, and a null field stays null in the builder.
     */
    fun toBuilder() =
        Builder(
                use,
                type,
            )
            .also { builder ->
                builder.id = id
                // toMutableList gives the builder its own list, so adding or removing entries
                // there leaves this instance's extension list unchanged.
                builder.extension = extension.map { it.toBuilder() }.toMutableList()
                builder.name = name?.toBuilder()
                builder.min = min?.toBuilder()
                builder.max = max?.toBuilder()
                builder.documentation = documentation?.toBuilder()
                builder.profile = profile?.toBuilder()
            }

    /**
     * The two required fields are constructor parameters, so a Builder, and therefore build(),
     * always has a value for them.
     */
    open class Builder(
        open var use: Enumeration<OperationParameterUse>,
        open var type: Enumeration<FHIRAllTypes>,
    ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = ArrayList()
        open var name: Code.Builder? = null
        open var min: Integer.Builder? = null
        open var max: String.Builder? = null
        open var documentation: String.Builder? = null
        open var profile: Canonical.Builder? = null
        /**
         * Each call returns a new instance; null optional builders yield null fields, and
         * extension builders are built in list order.
         */
        open fun build() =
            ParameterDefinition(
                id = id,
                extension = extension.map { it.build() },
                name = name?.build(),
                use = use,
                min = min?.build(),
                max = max?.build(),
                documentation = documentation?.build(),
                type = type,
                profile = profile?.build(),
            )
    }

    enum class OperationParameterUse(val code: kotlin.String, val system: kotlin.String, val display: kotlin.String) {
        /** This is an input parameter. */
        In("in", "http://hl7.org/fhir/operation-parameter-use", "In"),

        /** This is an output parameter. */
        Out("out", "http://hl7.org/fhir/operation-parameter-use", "Out");

        /**
         * Returning the code makes string templates show "in" or "out" rather than the constant
         * name, so fromCode(x.toString()) returns x.
         */
        override fun toString(): kotlin.String {
            return code
        }

        companion object {
            /**
             * Matching is exact and case-sensitive: "IN", "Out" or an empty string throws
             * IllegalArgumentException.
             */
            fun fromCode(code: kotlin.String): OperationParameterUse = when (code) {
                    "in" -> In
                    "out" -> Out
                    else -> throw IllegalArgumentException("Unknown code $code for enum OperationParameterUse")
                }
        }
    }
}
