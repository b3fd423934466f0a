package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.ParameterDefinitionSerializer
import dev.ohs.fhir.model.r5.terminologies.FHIRTypes
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The parameters to the module. This collection specifies both the input and output parameters.
 * Input parameters are provided by the caller as part of the $evaluate operation. Output parameters
 * are included in the GuidanceResponse.
 *
 * @param id XML and JSON Only @param extension An Extension @param name The name of the parameter @param use
 * Whether the parameter is input or output for the module @param min The minimum number of times
 * this parameter SHALL appear in the request or response @param max The maximum number of times
 * this element is permitted to appear in the request or response @param documentation A brief
 * description of the parameter @param type The type of the parameter @param profile If specified,
 * this indicates a profile that the input data must conform to, or that the output data will
 * conform to
 */
@Serializable(with = ParameterDefinitionSerializer::class)
data class ParameterDefinition(
  override val id: kotlin.String? = null,
  override val extension: kotlin.collections.List<Extension> = listOf(),
  /**
   * The name of the parameter used to allow access to the value of the parameter in evaluation
   * contexts.
   */
  val name: Code? = null,
  /** Whether the parameter is input or output for the module. */
  val use: Enumeration<OperationParameterUse>,
  /**
   * The minimum number of times this parameter SHALL appear in the request or response.
   * min[x] Extensions:
   * - Not paired with min[x]
   */
  val min: Integer? = null,
  /**
   * The maximum number of times this element is permitted to appear in the request or response.
   * max[x] Extensions:
   * - Not paired with max[x]
   */
  val max: String? = null,
  /**
   * A brief discussion of what the parameter is for and how it is used by the module.
   * documentation[x] Extensions:
   * - Not paired with documentation[x] documentationMarkdown
   */
  val documentation: String? = null,
  /** The type of the parameter. */
  val type: Enumeration<FHIRTypes>,
  /**
   * If specified, this indicates a profile that the input data must conform to, or that the output
   * data will conform to.
   */
  val profile: Canonical? = null,
) : DataType() {

  /** Builder for [ParameterDefinition]. */
  open class Builder(
    var use: Enumeration<OperationParameterUse>,
    var type: Enumeration<FHIRTypes>,
  ) {

    /**
     * Fields left null here stay null in the built value; use and type are constructor arguments
     * because the data class gives them no default.
     */
    var id: kotlin.String? = null
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var name: Code.Builder? = null
    var min: Integer.Builder? = null
    var max: String.Builder? = null
    var documentation: String.Builder? = null
    var profile: Canonical.Builder? = null

    /**
     * Nested builders are converted only at this point, so changes made to this builder after
     * toBuilder appear only in the next build.
     */
    fun build() =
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

  /** Whether an operation parameter is an input or an output parameter. */
  enum class OperationParameterUse(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {

    /** This is an input parameter. */
    In(
      code = "in",
      system = "http://hl7.org/fhir/operation-parameter-use",
      display = "In",
    ),

    /** This is an output parameter. */
    Out(
      code = "out",
      system = "http://hl7.org/fhir/operation-parameter-use",
      display = "Out",
    );

    /**
     * Returns the code rather than the constant name, so string templates and logs show "in" or
     * "out".
     */
    override fun toString() = code

    /**
     * fromCode is the inverse of code: matching is exact and case-sensitive, so "IN" or an empty
     * string throws IllegalArgumentException.
     */
    companion object {

      /** Converts an Enumeration code to its corresponding [OperationParameterUse] */
      fun fromCode(code: kotlin.String): OperationParameterUse =
        when (code) {
          "in" -> `In`
          "out" -> Out
          else -> throw IllegalArgumentException("Unknown code $code for enum OperationParameterUse")
        }
    }
  }

  /**
   * use and type pass through as they are, since the builder holds them directly rather than as
   * nested builders.
   */
  fun toBuilder() =
    Builder(use = use, type = type).also {
      it.id = id
      // The extensions go into a new mutable list, so adding or removing entries on the builder
      // leaves this instance's extensions unchanged.
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.name = name?.toBuilder()
      it.min = min?.toBuilder()
      it.max = max?.toBuilder()
      it.documentation = documentation?.toBuilder()
      it.profile = profile?.toBuilder()
    }

  companion object {

    /** Returns [KSerializer] of [ParameterDefinition] */
  }
}
